/*
 * A reply for an efficiency score, holding a ReturnValue, a list of Long scores, two lists of
 * sPoint, a list of sHorizonLine, two int coordinates and a URL string, on JCE tags 0 through 7.
 * writeTo emits the tags in ascending order, skipping null object fields but always writing the
 * two ints. readFrom decodes each tag, in the same order, against static prototypes that are built
 * once at class load.
 */
package smd.sharkauto.MESecure;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SCSMDScoreGetEfficiency extends JceStruct
{

    public SCSMDScoreGetEfficiency()
    {
        retVal = null;
        vscores = null;
        vsmdreadtimepoints = null;
        vmyreadtimepoints = null;
        vlines = null;
        // coordinate_x and coordinate_y default to 7 and 100 in both constructors. The full
        // constructor then overwrites them with its x and y arguments.
        coordinate_x = 7;
        coordinate_y = 100;
        execution_url = "";
    }

    public SCSMDScoreGetEfficiency(ReturnValue returnValue, ArrayList scores, ArrayList smdReadTimePoints, ArrayList myReadTimePoints, ArrayList lines, int x, int y, String executionUrl)
    {
        retVal = null;
        vscores = null;
        vsmdreadtimepoints = null;
        vmyreadtimepoints = null;
        vlines = null;
        coordinate_x = 7;
        coordinate_y = 100;
        execution_url = "";
        retVal = returnValue;
        vscores = scores;
        vsmdreadtimepoints = smdReadTimePoints;
        vmyreadtimepoints = myReadTimePoints;
        vlines = lines;
        coordinate_x = x;
        coordinate_y = y;
        execution_url = executionUrl;
    }

    public void writeTo(JceOutputStream stream)
    {
        if (retVal != null) {
            stream.write(retVal, 0);
        }
        if (vscores != null) {
            stream.write(vscores, 1);
        }
        if (vsmdreadtimepoints != null) {
            stream.write(vsmdreadtimepoints, 2);
        }
        if (vmyreadtimepoints != null) {
            stream.write(vmyreadtimepoints, 3);
        }
        if (vlines != null) {
            stream.write(vlines, 4);
        }
        // The two ints have no null check and are written even when they still hold their defaults
        // of 7 and 100.
        stream.write(coordinate_x, 5);
        stream.write(coordinate_y, 6);
        if (execution_url != null) {
            stream.write(execution_url, 7);
        }
    }

    static ReturnValue cache_retVal;
    public ReturnValue retVal;
    static ArrayList cache_vscores;
    public ArrayList vscores;
    static ArrayList cache_vsmdreadtimepoints;
    public ArrayList vsmdreadtimepoints;
    static ArrayList cache_vmyreadtimepoints;
    public ArrayList vmyreadtimepoints;
    static ArrayList cache_vlines;
    public ArrayList vlines;
    public int coordinate_x;
    public int coordinate_y;
    public String execution_url;

    static {
        cache_retVal = new ReturnValue();
        cache_vscores = new ArrayList();
        // Each prototype list holds one sample element so the stream knows the element type of
        // tags 1 to 4: Long 0 for scores, sPoint for tags 2 and 3, and sHorizonLine for tag 4.
        // Tags 2 and 3 each get a separate sPoint.
        Long score = Long.valueOf(0L);
        cache_vscores.add(score);
        cache_vsmdreadtimepoints = new ArrayList();
        sPoint smdPoint = new sPoint();
        cache_vsmdreadtimepoints.add(smdPoint);
        cache_vmyreadtimepoints = new ArrayList();
        sPoint myPoint = new sPoint();
        cache_vmyreadtimepoints.add(myPoint);
        cache_vlines = new ArrayList();
        sHorizonLine line = new sHorizonLine();
        cache_vlines.add(line);
    }

    public void readFrom(JceInputStream stream)
    {
        retVal = (ReturnValue) stream.read(cache_retVal, 0, false);
        vscores = (ArrayList) stream.read(cache_vscores, 1, false);
        vsmdreadtimepoints = (ArrayList) stream.read(cache_vsmdreadtimepoints, 2, false);
        vmyreadtimepoints = (ArrayList) stream.read(cache_vmyreadtimepoints, 3, false);
        vlines = (ArrayList) stream.read(cache_vlines, 4, false);
        // The current coordinate values, 7 and 100 after the no-argument constructor, are passed
        // as the fallback arguments when reading tags 5 and 6.
        coordinate_x = stream.read(coordinate_x, 5, false);
        coordinate_y = stream.read(coordinate_y, 6, false);
        execution_url = stream.readString(7, false);
    }
}
