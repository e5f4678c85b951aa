// Stand-in for the engine's random number module (Monkey's random), written for this game.
package com.RenveRex.InboxSheriff;

class bb_random{
	/**
	 * This is a java.util.Random, so its numbers differ from Monkey's Rnd sequence.
	 */
	static public java.util.Random g_rng=new java.util.Random();
	static public float g_Rnd2(float t_low,float t_high){
		float t_r=t_low+g_rng.nextFloat()*(t_high-t_low);
		// Float rounding can land exactly on t_high, which the range excludes
		if(t_r==t_high){
			return t_low;
		}
		return t_r;
	}
}
