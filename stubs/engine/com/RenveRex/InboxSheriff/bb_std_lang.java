// Stand-in for the engine's string and language helpers (Monkey runtime), written for this game.
package com.RenveRex.InboxSheriff;

class bb_std_lang{
	static public String replace(String t_str,String t_find,String t_rep){
		return t_str.replace(t_find,t_rep);
	}
	static public int length(String[] t_arr){
		return t_arr.length;
	}
	static public String[] split(String t_str,String t_sep){
		return t_str.split(java.util.regex.Pattern.quote(t_sep),-1);
	}
	static public int error(String t_err){
		throw new RuntimeException(t_err);
	}
}
