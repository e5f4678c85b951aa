// Stand-in for the engine's audio module (Monkey's audio), written for this game; this machine has no sound device, so it plays nothing.
package com.RenveRex.InboxSheriff;

class bb_audio{
	static public c_Sound g_LoadSound(String t_path){
		c_Sound t_sound=new c_Sound();
		t_sound.m_path=t_path;
		return t_sound;
	}
	static public int g_PlaySound(c_Sound t_sound,int t_channel,int t_flags){
		// This stub plays nothing, unlike Monkey, which plays the sound on the channel.
		return 0;
	}
	static public int g_PlayMusic(String t_path,int t_flags){
		return 0;
	}
	static public int g_StopMusic(){
		return 0;
	}
}
