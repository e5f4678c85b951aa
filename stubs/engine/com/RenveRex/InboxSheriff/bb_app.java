// Stand-in for the engine's app module (Monkey's mojo app), written for this game; it runs the game in a Swing window.
package com.RenveRex.InboxSheriff;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.function.Consumer;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

class bb_app{
	static public c_App g_app;
	static int g_updateRate=0;
	static long g_start=System.currentTimeMillis();
	static public int g_SetUpdateRate(int t_hertz){
		g_updateRate=t_hertz;
		return 0;
	}
	static public int g_Millisecs(){
		return (int)(System.currentTimeMillis()-g_start);
	}
	static public int g_DeviceWidth(){
		return bb_graphics.g_surface.getWidth();
	}
	static public int g_DeviceHeight(){
		return bb_graphics.g_surface.getHeight();
	}
	// The state file: the system property state.file, read at each call, else a file in the user's home
	static java.nio.file.Path g_StatePath(){
		return Paths.get(System.getProperty("state.file",System.getProperty("user.home")+"/.game-state.txt"));
	}
	static public int g_SaveState(String t_state){
		try{
			Files.write(g_StatePath(),t_state.getBytes(StandardCharsets.UTF_8));
		}catch(java.io.IOException t_e){
		}
		return 0;
	}
	static public String g_LoadState(){
		try{
			return new String(Files.readAllBytes(g_StatePath()),StandardCharsets.UTF_8);
		}catch(java.io.IOException t_e){
			return "";
		}
	}
	static public int g_Run(){
		// A RuntimeException from the game ends the program: quietly when it has no message
		Consumer<RuntimeException> t_end=(RuntimeException t_e)->{
			String t_msg=t_e.getMessage();
			if(t_msg==null || t_msg.isEmpty()){
				System.exit(0);
			}
			System.err.println(t_msg);
			System.exit(1);
		};
		SwingUtilities.invokeLater(()->{
			JFrame t_frame=new JFrame("Game");
			JPanel t_panel=new JPanel(){
				protected void paintComponent(Graphics t_g){
					super.paintComponent(t_g);
					t_g.drawImage(bb_graphics.g_surface,0,0,null);
				}
			};
			t_panel.setPreferredSize(new Dimension(g_DeviceWidth(),g_DeviceHeight()));
			t_panel.setFocusable(true);
			t_panel.addKeyListener(new KeyAdapter(){
				public void keyPressed(KeyEvent t_e){
					// Only Enter is remapped, from Java's 10 to 13. Other Java key codes pass
					// through as they are, so keys such as Delete (Java 127) differ from Monkey's
					// codes (46).
					bb_input.g_Event(1,t_e.getKeyCode()==KeyEvent.VK_ENTER?13:t_e.getKeyCode(),0,0);
				}
				public void keyReleased(KeyEvent t_e){
					bb_input.g_Event(2,t_e.getKeyCode()==KeyEvent.VK_ENTER?13:t_e.getKeyCode(),0,0);
				}
				public void keyTyped(KeyEvent t_e){
					bb_input.g_Event(3,t_e.getKeyChar()=='\n'?13:t_e.getKeyChar(),0,0);
				}
			});
			MouseAdapter t_mouse=new MouseAdapter(){
				int p_Button(MouseEvent t_e){
					if(t_e.getButton()==MouseEvent.BUTTON1){
						return 0;
					}
					if(t_e.getButton()==MouseEvent.BUTTON3){
						return 1;
					}
					if(t_e.getButton()==MouseEvent.BUTTON2){
						return 2;
					}
					return -1;
				}
				public void mousePressed(MouseEvent t_e){
					bb_input.g_Event(4,p_Button(t_e),t_e.getX(),t_e.getY());
				}
				public void mouseReleased(MouseEvent t_e){
					bb_input.g_Event(5,p_Button(t_e),t_e.getX(),t_e.getY());
				}
				public void mouseMoved(MouseEvent t_e){
					bb_input.g_Event(6,0,t_e.getX(),t_e.getY());
				}
				public void mouseDragged(MouseEvent t_e){
					bb_input.g_Event(6,0,t_e.getX(),t_e.getY());
				}
			};
			t_panel.addMouseListener(t_mouse);
			t_panel.addMouseMotionListener(t_mouse);
			// Unlike Monkey, whose App also gets OnSuspend on losing focus, this stub only calls
			// OnResume, and only on regaining focus after a loss.
			t_frame.addWindowListener(new WindowAdapter(){
				boolean m_away=false;
				public void windowDeactivated(WindowEvent t_e){
					m_away=true;
				}
				public void windowActivated(WindowEvent t_e){
					if(m_away){
						m_away=false;
						try{
							g_app.p_OnResume();
						}catch(RuntimeException t_err){
							t_end.accept(t_err);
						}
					}
				}
			});
			t_frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
			t_frame.setResizable(false);
			t_frame.add(t_panel);
			t_frame.pack();
			t_frame.setLocationRelativeTo(null);
			t_frame.setVisible(true);
			t_panel.requestFocusInWindow();
			try{
				g_app.p_OnCreate();
			}catch(RuntimeException t_err){
				t_end.accept(t_err);
			}
			// The period is in whole milliseconds, so 60 Hz gives 16 ms, which is about 62.5
			// updates a second rather than 60.
			Timer t_timer=new Timer(1000/(g_updateRate>0?g_updateRate:60),(t_ev)->{
				try{
					g_app.p_OnUpdate();
					g_app.p_OnRender();
				}catch(RuntimeException t_err){
					t_end.accept(t_err);
				}
				t_panel.repaint();
			});
			t_timer.start();
		});
		return 0;
	}
}
