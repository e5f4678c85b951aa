package com.RenveRex.InboxSheriff;

import java.io.File;
import java.util.Arrays;

/** Drives the game as the start does: a new game on a state file, then frames with keys and the mouse. */
class Play{
	static c_MyGame game;

	/** A fresh start on the given state file, run until loading has ended. */
	static c_MyGame start(File t_state){
		// Every save and load reads this property again, so each start gets its own state file.
		System.setProperty("state.file",t_state.getPath());
		// Input state is static and outlives a game, so release every key and mouse button and
		// drain any typed characters.
		for(int t_k=0;t_k<512;t_k++){
			bb_input.g_Event(2,t_k,0,0);
		}
		for(int t_b=0;t_b<3;t_b++){
			bb_input.g_Event(5,t_b,0,0);
		}
		while(bb_input.g_GetChar()!=0){
		}
		// A fixed seed makes random play repeat from run to run.
		bb_random.g_rng.setSeed(3);
		Arrays.fill(bb_agaw.g_AGAW_MenuPos,0);
		bb_agaw.g_AGAW_CanSend=1;
		bb_agaw.g_AGAW_OnlineBoard=0;
		bb_agaw.g_AGAW_WebQueue=0;
		game=(new c_MyGame()).m_MyGame_new();
		game.p_OnCreate();
		while(bb_agaw.g_AGAW_Loader>0){
			frames(1);
		}
		frames(1);
		return game;
	}
	static void frames(int t_n){
		for(int t_i=0;t_i<t_n;t_i++){
			game.p_OnUpdate();
			game.p_OnRender();
		}
	}
	/** Holds a key for some frames, then lets it go for two. */
	static void hold(int t_key,int t_n){
		bb_input.g_Event(1,t_key,0,0);
		frames(t_n);
		bb_input.g_Event(2,t_key,0,0);
		frames(2);
	}
	static void tap(int t_key){
		hold(t_key,1);
	}
	static void click(float t_x,float t_y){
		// Button 0 is the left one.
		bb_input.g_Event(4,0,t_x,t_y);
		frames(1);
		bb_input.g_Event(5,0,t_x,t_y);
		frames(2);
	}
	static void type(String t_txt){
		for(char t_c:t_txt.toCharArray()){
			bb_input.g_Event(3,t_c,0,0);
		}
		frames(3);
	}
	/** Whether the last frame shows this text. */
	static boolean shows(String t_txt){
		return bb_agaw.g_AGAW_FrameText.contains(t_txt);
	}
	/** From the main menu's first page, through Start Game to a game of the given speed (1 to 3). */
	static void startGame(int t_type){
		bb_agaw.g_AGAW_MenuPos[1]=0;
		tap(32);
		bb_agaw.g_AGAW_MenuPos[2]=t_type-1;
		tap(32);
	}
	/** Runs until the game has ended and the game-over screen has gone back to the menu. */
	static void finishGame(){
		bb_agaw.g_plr[54]=-1.0f;
		frames(70);
		tap(32);
		frames(1);
	}
}
