/*
 * Carries a file upload request made up of the common input block, a list of file records and an
 * index struct, under JCE tags 0, 1 and 2. writeTo skips any field that is null. readFrom decodes
 * all three using static templates built once in the class initializer.
 */
package smd.sharkauto.MESecure;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class CSESecureFileUpload extends JceStruct {

    static CommonInput cache_comInput;
    static ArrayList cache_files;

    static {
        cache_comInput = new CommonInput();
        cache_files = new ArrayList();
        // A single CS_File_MD5 element tells the stream that tag 1 is a list of CS_File_MD5
        // structs.
        cache_files.add(new CS_File_MD5());
        // Assigning before the declaration below is legal in a static block, and because that
        // declaration has no initializer, this value is kept.
        cache_fileIndex = new CommonIndex();
        }
    static CommonIndex cache_fileIndex;

    public CommonInput comInput = null;

    public ArrayList files = null;

    public CommonIndex fileIndex = null;

    public CSESecureFileUpload() {
    }

    public CSESecureFileUpload(CommonInput comInput, ArrayList files,
                CommonIndex fileIndex) {
        this.comInput = comInput;
        this.files = files;
        this.fileIndex = fileIndex;
    }

    /**
     * Tags 0, 1 and 2 must match those used in readFrom; a null field produces no tag.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != this.comInput) {
            _os.write((JceStruct) this.comInput, 0);
        }
        if (null != this.files) {
            _os.write(this.files, 1);
        }
        if (null != this.fileIndex) {
            _os.write((JceStruct) this.fileIndex, 2);
        }
    }

    /**
     * Each read passes a static template that supplies only the type, so the decoded values become
     * new objects stored in this instance's fields.
     */
    public void readFrom(JceInputStream _is) {
        this.comInput = (CommonInput) _is.read((JceStruct) cache_comInput,
                    0, false);
        this.files = (ArrayList) _is.read((Object) cache_files, 1, false);
        this.fileIndex = (CommonIndex) _is.read((JceStruct) cache_fileIndex,
                    2, false);
    }

}
