/*
 * Serializes a file lookup that combines a list of file-name strings at JCE tag 1 with a
 * CommonIndex at tag 2, after the CommonInput header at tag 0. writeTo and readFrom walk tags 0, 1
 * and 2 in the same order. The static block builds one decoding template for each reference field.
 */
package smd.sharkauto.MESecure;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class CSESecureFileFindByNameIndex extends JceStruct
{
    public CommonInput comInput = null;
    public ArrayList<String> fileNames = null;
    public CommonIndex fIndex = null;
    public CSESecureFileFindByNameIndex()
    {
    }

    public CSESecureFileFindByNameIndex(CommonInput comInput, ArrayList<String> fileNames, CommonIndex fIndex)
    {
        this.comInput = comInput;
        this.fileNames = fileNames;
        this.fIndex = fIndex;
    }

    public void writeTo(JceOutputStream _os)
    {
        if (null != this.comInput)
        {
            _os.write(this.comInput, 0);
        }
        // A null list drops tag 1 from the stream, whereas an empty list is still written with
        // zero entries.
        if (null != this.fileNames)
        {
            _os.write(this.fileNames, 1);
        }
        if (null != this.fIndex)
        {
            _os.write(this.fIndex, 2);
        }
    }

    public void readFrom(JceInputStream _is)
    {
        this.comInput = ((CommonInput)_is.read(CSESecureFileFindByNameIndex.cache_comInput, 0, false));
        this.fileNames = ((ArrayList<String>)_is.read(CSESecureFileFindByNameIndex.cache_fileNames, 1, false));
        // fIndex is optional too, so a stream with only the names still decodes.
        this.fIndex = ((CommonIndex)_is.read(CSESecureFileFindByNameIndex.cache_fIndex, 2, false));
    }

    static CommonInput cache_comInput;
    static ArrayList<String> cache_fileNames;
    static CommonIndex cache_fIndex;
    static
    {
        CSESecureFileFindByNameIndex.cache_comInput = new CommonInput();
        CSESecureFileFindByNameIndex.cache_fileNames = new ArrayList();
        // The empty string sets the element type of tag 1 to String for decoding.
        CSESecureFileFindByNameIndex.cache_fileNames.add("");
        CSESecureFileFindByNameIndex.cache_fIndex = new CommonIndex();
    }
}
