/*
 * Carries an SMDVote at JCE tag 0 and a list of vote options at tag 1 for a vote message template.
 * writeTo skips either field when it is null, and readFrom decodes each one against the matching
 * static prototype.
 */
package smd.sharkauto.MESecure;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * 魔耳投票消息模板数据结构
 */
public final class CS_SmdCreateContext_VoteSmd extends JceStruct
{

	static SMDVote cache_voteinfo = new SMDVote();
	/**
	 * cache_options holds a single VoteOption so that the decoder knows which element type the tag
	 * 1 list contains. The static block adds it when the class initialises, before any readFrom
	 * can run.
	 */
	static ArrayList cache_options = new ArrayList();
	static
	{
		VoteOption tmp = new VoteOption();
		cache_options.add(tmp);
	}

	public SMDVote voteinfo = null;
	/**
	 * 选项列表
	 */
	public ArrayList options = null;


	public CS_SmdCreateContext_VoteSmd()
	{
	}

	public CS_SmdCreateContext_VoteSmd(SMDVote voteinfo, ArrayList options)
	{
		this.voteinfo = voteinfo;
		this.options = options;
	}



	@Override
	public void writeTo(JceOutputStream _os)
	{
		if (null != voteinfo)
		{
			_os.write(voteinfo, 0);
		}
		if (null != options)
		{
			_os.write(options, 1);
		}
	}


	@Override
	public void readFrom(JceInputStream _is)
	{
		voteinfo = (SMDVote) _is.read(cache_voteinfo, 0, false);
		options = (ArrayList) _is.read(cache_options, 1, false);
	}

}
