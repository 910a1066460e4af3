/*
 * Lazily created singleton that replaces placeholder tokens in config text with session values.
 * The only token is the user name, filled from the session when the instance is first built.
 */
package business.cloudstrategy;

import common.config.Session;

import java.util.HashMap;
import java.util.regex.Matcher;

public class ConfigPlaceholders {
	private static ConfigPlaceholders instance =null;
	public HashMap placeholders = new HashMap();
	private ConfigPlaceholders(){
		// The key is a regex with its braces escaped. The name is read once, so a later change of
		// session user is not picked up.
		placeholders.put("\\{context.user.nickname\\}", Session.getInstance().getAccountInfo().userName);
	}
	
	public String replacePlaceholders(String target){
		for(Object key : placeholders.keySet()){
			// quoteReplacement makes any $ or \ in the value literal. For example, the name a$b
			// turns "{context.user.nickname} hi" into "a$b hi".
			target =  target.replaceAll((String)key, Matcher.quoteReplacement((String)placeholders.get(key)));
		}
		return target;
	}
	
	public static ConfigPlaceholders getInstance(){
		if(null == instance){
			instance = new ConfigPlaceholders();
		}
		return instance;
	}
}
