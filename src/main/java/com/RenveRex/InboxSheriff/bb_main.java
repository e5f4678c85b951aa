package com.RenveRex.InboxSheriff;

/**
 * The start: creates the game and hands over to the engine.
 */
class bb_main{
	static public int g_Main(){
		(new c_MyGame()).m_MyGame_new();
		return 0;
	}
	static public void main(String[] t_args){
		g_Main();
		bb_app.g_Run();
	}
}
