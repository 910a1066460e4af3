/*
 * Records one download entry (user id, name, portrait string and time) as a JCE struct with tags 0
 * to 3. It also provides getters and setters, field-wise equality, shallow cloning and two text
 * dumps. writeTo and readFrom use the same tag order, and display and displaySimple print the
 * fields in that order too.
 */
package smd.sharkauto.MESecure;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class FSGDL_Downloader extends JceStruct implements Cloneable
{
    public int   userId   = 0;
    public String name     = "";
    public String portrait = "";
    public long   time      = 0;

    public FSGDL_Downloader()
    {
    }

    public FSGDL_Downloader( int userId, String name, String portrait, long time )
    {
        this.userId = userId;
        this.name = name;
        this.portrait = portrait;
        this.time = time;
    }

    /**
     * className returns the short name and fullClassName the package-qualified one. Both are fixed
     * literals, so they must be edited by hand if the class is renamed or moved.
     */
    public String className()
    {
        return "MESecure.FSGDL_Downloader";
    }

    public String fullClassName()
    {
        return "smd.sharkauto.MESecure.FSGDL_Downloader";
    }

    public int getUserId()
    {
        return this.userId;
    }

    public void setUserId( int userId )
    {
        this.userId = userId;
    }

    public String getName()
    {
        return this.name;
    }

    public void setName( String name )
    {
        this.name = name;
    }

    public String getPortrait()
    {
        return this.portrait;
    }

    public void setPortrait( String portrait )
    {
        this.portrait = portrait;
    }

    public long getTime()
    {
        return this.time;
    }

    public void setTime( long time )
    {
        this.time = time;
    }

    @Override
    public boolean equals( Object o )
    {
        if ( o == null )
            return false;

        // Any non-null argument is cast without a type check, so passing another type throws
        // ClassCastException. The four fields are then compared pairwise with JceUtil.equals.
        FSGDL_Downloader t = (FSGDL_Downloader) o;
        return ( JceUtil.equals( this.userId, t.userId ) && JceUtil.equals( this.name, t.name ) && JceUtil.equals( this.portrait, t.portrait ) && JceUtil.equals( this.time, t.time ) );
    }

    @Override
    public int hashCode()
    {
        try
        {
            throw new Exception( "Need define key first!" );
        }
        catch ( Exception ex )
        {
            ex.printStackTrace();
        }
        return 0;
    }

    @Override
    public Object clone()
    {
        Object o = null;
        try
        {
            // Because the class implements Cloneable, Object.clone does not throw here. It copies
            // the fields one by one, so the original and the copy share the same string
            // references.
            o = super.clone();
        }
        catch ( CloneNotSupportedException ex )
        {
            assert false; // impossible
        }
        return o;

    }

    @Override
    public void writeTo( JceOutputStream _os )
    {
        _os.write( this.userId, 0 );
        if ( this.name != null )
        {
            _os.write( this.name, 1 );
        }
        if ( this.portrait != null )
        {
            _os.write( this.portrait, 2 );
        }
        _os.write( this.time, 3 );
    }

    @Override
    public void readFrom( JceInputStream _is )
    {
        this.userId = _is.read( this.userId, 0, false );
        this.name = _is.readString( 1, false );
        this.portrait = _is.readString( 2, false );
        this.time = _is.read( this.time, 3, false );
    }

    @Override
    public void display( StringBuilder _os, int _level )
    {
        JceDisplayer _ds = new JceDisplayer( _os, _level );
        _ds.display( this.userId, "userId" );
        _ds.display( this.name, "name" );
        _ds.display( this.portrait, "portrait" );
        _ds.display( this.time, "time" );
    }

    @Override
    public void displaySimple( StringBuilder _os, int _level )
    {
        JceDisplayer _ds = new JceDisplayer( _os, _level );
        // Every field except the last passes true, which appends a separator after its value. time
        // passes false, so no separator follows the final value.
        _ds.displaySimple( this.userId, true );
        _ds.displaySimple( this.name, true );
        _ds.displaySimple( this.portrait, true );
        _ds.displaySimple( this.time, false );
    }
}
