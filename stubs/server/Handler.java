// Stand-in for the app's server (not available): one command handler of the server stand-in.
package server;

import com.qq.taf.jce.JceStruct;

import smd.sharkauto.MESecure.CSESecureCommonEntry;

/**
 * Handles one inner command. Areas register theirs from a class named server.*Handlers with a
 * {@code public static void register(SharkServer server)} method (found when the server starts).
 */
public interface Handler {

    /**
     * @param entry the request: entry.comInput, entry.cmd, and entry.req (decode it with
     *              {@link SharkServer#decode})
     * @return the response struct (its retVal set), sent back as the entry's value
     */
    JceStruct handle(CSESecureCommonEntry entry) throws Exception;
}
