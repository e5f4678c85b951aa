// Stand-in for the engine's math module (Monkey's math), written for this game.
package com.RenveRex.InboxSheriff;

class bb_math{
	static public float g_Abs2(float t_x){
		return Math.abs(t_x);
	}
}
