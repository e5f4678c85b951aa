// Stand-in for the engine's input module (Monkey's input), written for this game.
package com.RenveRex.InboxSheriff;

import java.util.ArrayDeque;

class bb_input{
	static int[] g_keys=new int[512];
	static ArrayDeque<Integer> g_chars=new ArrayDeque<Integer>();
	static float g_mouseX;
	static float g_mouseY;
	static int[] g_buttons=new int[3];
	synchronized static public int g_KeyDown(int t_key){
		if(t_key<0 || t_key>=512){
			return 0;
		}
		return g_keys[t_key];
	}
	synchronized static public int g_GetChar(){
		if(g_chars.isEmpty()){
			return 0;
		}
		return g_chars.poll();
	}
	synchronized static public float g_MouseX(){
		return g_mouseX;
	}
	synchronized static public float g_MouseY(){
		return g_mouseY;
	}
	synchronized static public int g_MouseDown(int t_button){
		if(t_button<0 || t_button>=3){
			return 0;
		}
		return g_buttons[t_button];
	}
	synchronized static public int g_Event(int t_kind,int t_code,float t_x,float t_y){
		if(t_kind==1 || t_kind==2){
			// Java key codes can go past the table (e.g. AltGr), those are not tracked
			if(t_code>=0 && t_code<512){
				g_keys[t_code]=t_kind==1?1:0;
			}
		}else if(t_kind==3){
			g_chars.add(t_code);
		}else if(t_kind==4 || t_kind==5){
			if(t_code>=0 && t_code<3){
				g_buttons[t_code]=t_kind==4?1:0;
			}
			g_mouseX=t_x;
			g_mouseY=t_y;
		}else if(t_kind==6){
			g_mouseX=t_x;
			g_mouseY=t_y;
		}
		return 0;
	}
}
