/*
 * Pairs vote info at tag 0 with a list of vote options at tag 1 in a JCE struct, skipping either
 * one on write when it is null.
 */
package smd.sharkauto.MESecure;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SC_SmdGetByIdContext_VoteSmd extends JceStruct
{
  public SMDVoteGet voteinfo = null;

  public ArrayList options = null;

  static SMDVoteGet cache_voteinfo = new SMDVoteGet();

  static ArrayList cache_options = new ArrayList();

  public SC_SmdGetByIdContext_VoteSmd()
  {
  }

  public SC_SmdGetByIdContext_VoteSmd(SMDVoteGet voteinfo, ArrayList options)
  {
    this.voteinfo = voteinfo;
    this.options = options;
  }

  public void writeTo(JceOutputStream stream)
  {
    if (this.voteinfo != null)
      stream.write(this.voteinfo, 0);
    if (this.options != null)
      stream.write(this.options, 1);
  }

  public void readFrom(JceInputStream stream)
  {
    this.voteinfo = ((SMDVoteGet)stream.read(cache_voteinfo, 0, false));
    this.options = ((ArrayList)stream.read(cache_options, 1, false));
  }

  /**
   * Seeds cache_options with one VoteOptionGet at class load so that readFrom can tell the decoder
   * the list element type. cache_voteinfo plays the same role for tag 0.
   */
  static
  {
    VoteOptionGet option = new VoteOptionGet();
    cache_options.add(option);
  }
}
