// Stand-in for the engine's sound class (Monkey's Sound), written for this game.
package com.RenveRex.InboxSheriff;

class c_Sound{
	String m_path;
}
