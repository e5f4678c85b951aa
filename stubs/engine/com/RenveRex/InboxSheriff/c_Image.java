// Stand-in for the engine's image class (Monkey's Image), written for this game.
package com.RenveRex.InboxSheriff;

class c_Image{
	java.awt.image.BufferedImage[] m_frames;
	int m_width;
	int m_height;
	public final int p_Width(){
		return m_width;
	}
	public final int p_Height(){
		return m_height;
	}
}
