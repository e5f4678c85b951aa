// Stand-in for the engine's graphics module (Monkey's mojo graphics), written for this game; it draws with Java2D onto a 960x540 surface.
package com.RenveRex.InboxSheriff;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.AffineTransform;
import java.awt.geom.Line2D;
import java.awt.geom.Path2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.util.ArrayDeque;
import javax.imageio.ImageIO;

class bb_graphics{
	static public BufferedImage g_surface=new BufferedImage(960,540,BufferedImage.TYPE_INT_ARGB);
	static Graphics2D g_g=g_surface.createGraphics();
	static ArrayDeque<AffineTransform> g_matrixStack=new ArrayDeque<AffineTransform>();
	static float g_alpha=1.0f;
	static{
		g_g.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
		g_g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING,RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
		g_g.setColor(Color.WHITE);
		g_g.setFont(new Font("SansSerif",Font.PLAIN,16));
	}
	static public c_Image g_LoadImage(String t_path,int t_frameWidth,int t_frameHeight,int t_frameCount){
		java.net.URL t_url=bb_graphics.class.getResource("/"+t_path);
		if(t_url==null){
			return null;
		}
		BufferedImage t_sheet;
		try{
			t_sheet=ImageIO.read(t_url);
		}catch(java.io.IOException t_e){
			return null;
		}
		if(t_sheet==null){
			return null;
		}
		c_Image t_img=new c_Image();
		t_img.m_width=t_frameWidth;
		t_img.m_height=t_frameHeight;
		t_img.m_frames=new BufferedImage[t_frameCount];
		int t_across=t_sheet.getWidth()/t_frameWidth;
		for(int t_f=0;t_f<t_frameCount;t_f=t_f+1){
			t_img.m_frames[t_f]=t_sheet.getSubimage(t_f%t_across*t_frameWidth,t_f/t_across*t_frameHeight,t_frameWidth,t_frameHeight);
		}
		return t_img;
	}
	/**
	 * Monkey draws text from the glyph frames of the font image. This stub uses only the image's
	 * frame height, as the size of a plain SansSerif font, so DrawText and TextWidth draw and
	 * measure that system font.
	 */
	static public int g_SetFont(c_Image t_font){
		g_g.setFont(new Font("SansSerif",Font.PLAIN,t_font.m_height));
		return 0;
	}
	static public int g_Cls(float t_r,float t_g,float t_b){
		AffineTransform t_m=g_g.getTransform();
		Color t_c=g_g.getColor();
		g_g.setTransform(new AffineTransform());
		g_g.setComposite(AlphaComposite.Src);
		g_g.setColor(new Color((int)t_r,(int)t_g,(int)t_b));
		g_g.fillRect(0,0,g_surface.getWidth(),g_surface.getHeight());
		g_g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER,g_alpha));
		g_g.setColor(t_c);
		g_g.setTransform(t_m);
		return 0;
	}
	static public int g_SetColor(float t_r,float t_g,float t_b){
		g_g.setColor(new Color(Math.max(0,Math.min(255,(int)t_r)),Math.max(0,Math.min(255,(int)t_g)),Math.max(0,Math.min(255,(int)t_b))));
		return 0;
	}
	static public int g_SetAlpha(float t_a){
		g_alpha=Math.max(0.0f,Math.min(1.0f,t_a));
		g_g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER,g_alpha));
		return 0;
	}
	static public int g_PushMatrix(){
		g_matrixStack.push(g_g.getTransform());
		return 0;
	}
	static public int g_PopMatrix(){
		g_g.setTransform(g_matrixStack.pop());
		return 0;
	}
	static public int g_Translate(float t_x,float t_y){
		g_g.translate(t_x,t_y);
		return 0;
	}
	static public int g_Rotate(float t_degrees){
		// Monkey turns counter-clockwise on screen for positive angles
		g_g.rotate(-Math.toRadians(t_degrees));
		return 0;
	}
	static public int g_Scale(float t_x,float t_y){
		g_g.scale(t_x,t_y);
		return 0;
	}
	static public int g_DrawImage(c_Image t_img,float t_x,float t_y,int t_frame){
		if(t_img==null){
			return 0;
		}
		g_g.drawImage(t_img.m_frames[t_frame],AffineTransform.getTranslateInstance(t_x-t_img.m_width/2.0,t_y-t_img.m_height/2.0),null);
		return 0;
	}
	static public int g_DrawRect(float t_x,float t_y,float t_w,float t_h){
		g_g.fill(new Rectangle2D.Float(t_x,t_y,t_w,t_h));
		return 0;
	}
	static public int g_DrawLine(float t_x1,float t_y1,float t_x2,float t_y2){
		g_g.draw(new Line2D.Float(t_x1,t_y1,t_x2,t_y2));
		return 0;
	}
	static public int g_DrawPoly(float[] t_verts){
		Path2D.Float t_p=new Path2D.Float();
		t_p.moveTo(t_verts[0],t_verts[1]);
		for(int t_i=2;t_i<t_verts.length;t_i=t_i+2){
			t_p.lineTo(t_verts[t_i],t_verts[t_i+1]);
		}
		t_p.closePath();
		g_g.fill(t_p);
		return 0;
	}
	static public int g_DrawText(String t_txt,float t_x,float t_y,float t_xalign,float t_yalign){
		FontMetrics t_fm=g_g.getFontMetrics();
		float t_w=t_fm.stringWidth(t_txt);
		float t_h=t_fm.getAscent()+t_fm.getDescent();
		g_g.drawString(t_txt,t_x-t_w*t_xalign,t_y-t_h*t_yalign+t_fm.getAscent());
		return 0;
	}
	static public float g_TextWidth(String t_txt){
		return g_g.getFontMetrics().stringWidth(t_txt);
	}
}
