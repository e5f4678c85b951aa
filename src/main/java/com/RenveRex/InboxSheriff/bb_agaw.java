/*
 * Holds the framework's shared state in static fields, along with the routines a game calls each
 * frame. Drawing calls do not paint anything. Each one stores an entry in a reused queue at index
 * g_Sprtup, holding its kind, a copy of the current draw style and its coordinates. g_Buffer adds
 * the live particles and snapshots the first g_Sprtup entries as the frame, which g_RenderWorld
 * then paints. g_UpdateWorld refreshes the screen size, the mouse and the particles. Screens read
 * keys through g_PlayKey and guard them with g_kdis locks: g_LockKeys sets the locks and
 * g_ReleaseKeys clears them once nothing is held. g_Save writes the name, user id, scores and
 * settings as four lines, and g_Load reads them back, keeping the defaults if any line fails to
 * parse.
 */
package com.RenveRex.InboxSheriff;

/**
 * The game's framework: settings and state, the drawing queue, input, loading, the framework's
 * screens, scores, saving and the score record's scramble.
 */
class bb_agaw{
	static public int g_AGAW_GameNum;
	/**
	 * While this is empty, g_Scramble returns its input unchanged.
	 */
	static public String g_AGAW_Keyword="";
	static public int g_AGAW_AllowName;
	static public int g_HasQuit;
	static public int g_AGAW_OUYA;
	static public int g_AGAW_MouseAnalogue;
	static public int g_AGAW_MixControls;
	static public int g_AGAW_ControlMethod;
	static public int g_AGAW_CanSend=1;
	static public int g_AGAW_ForceSend;
	static public int g_AGAW_WebQueue;
	static public String g_AGAW_WebReceived="";
	/**
	 * At -1 no row of g_Draw_Scoreboard matches, so no score is marked with "> ".
	 */
	static public int g_AGAW_LastRank=-1;
	static public int g_AGAW_LastPlay;
	static public int g_AGAW_GameVersion=1;
	static public int g_AGAW_Levels;
	static public int g_AGAW_OnlineBoard;
	static public int g_AGAW_GameMode;
	static public int g_AGAW_GameType;
	static public int g_AGAW_EndofGame;
	static public int g_AGAW_Paused;
	static public int g_AGAW_Loader;
	static public int g_AGAW_OptCred;
	/**
	 * The screen size and orientation are read once when the class loads, and again by
	 * g_UpdateWorld on each call. A square screen counts as orientation 1.
	 */
	static public int g_jscrw=bb_app.g_DeviceWidth();
	static public int g_jscrh=bb_app.g_DeviceHeight();
	static public int g_AGAW_Orientation=(g_jscrw>g_jscrh ? 0 : 1);
	/**
	 * Counts the entries queued so far and is the slot the next g_Queue call writes. Entries at or
	 * beyond it are not copied into the frame.
	 */
	static public int g_Sprtup;
	/**
	 * Set to 1 by g_UpdateWorld while any of mouse buttons 0 to 2 is down. g_MouseIn only reports
	 * a hit while it is 1.
	 */
	static public int g_mdAll;
	static public float g_MouseX;
	static public float g_MouseY;
	/**
	 * Boards of 20 values each. g_Draw_Scoreboard reads board g_AGAW_LastPlay starting at
	 * g_AGAW_LastPlay*20. g_Load replaces the array object, so any reference kept to the old array
	 * stops seeing loaded values.
	 */
	static public int[] g_AGAW_Score=new int[100];
	static public int[] g_AGAW_OnScore=new int[100];
	static public String[] g_AGAW_OnName=new String[100];
	/**
	 * Index 1 is sound and index 2 is music. g_Load sets both to 1 before reading the saved state.
	 */
	static public int[] g_AGAW_Set=new int[101];
	/**
	 * Index 46 is the selected line on the Options screen. Index 47 is the Options slide-in
	 * offset, and the first-frame flag of g_EnterName.
	 */
	static public int[] g_AGAW_MenuPos=new int[48];
	/**
	 * One lock flag per screen: 0 for the framework screens, 2 for pause in play, 3 for game over.
	 * g_LockKeys sets all of them together.
	 */
	static public int[] g_kdis=new int[10];
	static public int[] g_Joy_Disable=new int[10];
	/**
	 * g_FreeObj treats this as fixed-size slots and counts a slot as free when its first float is
	 * 0.
	 */
	static public float[] g_obj=new float[2520];
	/**
	 * Index 50 is the score, 51 the lives and 52 the count added by g_Gimme.
	 */
	static public float[] g_plr=new float[100];
	/**
	 * Width of each character from code 32 to 129, filled by g_LoadFont. Until a font loads, every
	 * width is 0, so g_TextWidth returns 0.
	 */
	static public float[] g_AGAW_FontKern=new float[98];
	/**
	 * Index 0 to 2 is the colour, 3 the alpha, 4 and 5 the x and y scale, and 6 the rotation.
	 * g_Queue copies all seven values into each entry.
	 */
	static public float[] g_AGAW_DrawStyle=new float[7];
	static public float[] g_AGAW_CLSCol=new float[4];
	/**
	 * The three trailing spaces matter, because g_EnterName compares against this exact string to
	 * decide whether to start with an empty line.
	 */
	static public String g_AGAW_Name="Enter Name   ";
	static public String g_AGAW_UserID="";
	static public String g_AGAW_EditName="";
	static public c_Image[] g_AGAW_Img=new c_Image[100];
	static public c_Sound[] g_AGAW_SFX=new c_Sound[100];
	static public java.util.ArrayList<String> g_AGAW_Credits=new java.util.ArrayList<String>();
	// Each queued entry holds its kind, the draw style (7 values) and up to 6 coordinates
	static public java.util.ArrayList<float[]> g_AGAW_Queue=new java.util.ArrayList<float[]>();
	static public java.util.ArrayList<String> g_AGAW_QueueText=new java.util.ArrayList<String>();
	/**
	 * g_Buffer replaces this list rather than editing it. g_Queue always allocates a new array for
	 * each entry, so the frame keeps its entries while the next frame is queued.
	 */
	static public java.util.ArrayList<float[]> g_AGAW_Frame=new java.util.ArrayList<float[]>();
	static public java.util.ArrayList<String> g_AGAW_FrameText=new java.util.ArrayList<String>();
	// Particles: x, y, type, size, angle, speed, life
	static public float[] g_AGAW_Part=new float[200*7];
	/**
	 * Holds 64 x,y pairs. A first x of exactly 0 makes g_DoStars scatter the whole field again.
	 */
	static public float[] g_AGAW_Stars=new float[64*2];
	static{
		// Filling with empty strings means a board with no online names shows blanks, since Java
		// would join a null name as "null".
		java.util.Arrays.fill(g_AGAW_OnName,"");
	}
	static public int g_SetGameNumber(int t_num){
		g_AGAW_GameNum=t_num;
		return 0;
	}
	static public int g_SetKeyword(String t_key){
		g_AGAW_Keyword=t_key;
		return 0;
	}
	static public int g_AllowName(int t_on){
		g_AGAW_AllowName=t_on;
		return 0;
	}
	static public int g_ShowQuitButton(int t_on){
		g_HasQuit=t_on;
		return 0;
	}
	/**
	 * t_i must be from 0 to 100, or the array index throws.
	 */
	static public int g_SetSet(int t_i,int t_v){
		g_AGAW_Set[t_i]=t_v;
		return 0;
	}
	static public int g_SetOUYA(int t_on){
		g_AGAW_OUYA=t_on;
		return 0;
	}
	static public int g_AllowMouseAnalogue(int t_on){
		g_AGAW_MouseAnalogue=t_on;
		return 0;
	}
	static public int g_MixControls(int t_on){
		g_AGAW_MixControls=t_on;
		return 0;
	}
	/**
	 * A type of -1 keeps the current game type. Clearing the end counter and pause lets the new
	 * mode start running straight away.
	 */
	static public int g_Goto(int t_mode,int t_type){
		g_AGAW_GameMode=t_mode;
		if(t_type!=-1){
			g_AGAW_GameType=t_type;
		}
		g_AGAW_EndofGame=0;
		g_AGAW_Paused=0;
		return 0;
	}
	/**
	 * Each flag must be exactly 1 for its array to be zeroed. Any other value leaves that array as
	 * it is.
	 */
	static public int g_FlushGame(int t_plr,int t_obj,int t_part){
		if(t_plr==1){
			java.util.Arrays.fill(g_plr,0.0f);
		}
		if(t_obj==1){
			java.util.Arrays.fill(g_obj,0.0f);
		}
		if(t_part==1){
			java.util.Arrays.fill(g_AGAW_Part,0.0f);
		}
		g_AGAW_EndofGame=0;
		g_AGAW_Paused=0;
		return 0;
	}
	/**
	 * Restores opaque white, scale 1 on both axes and no rotation, so later queued entries start
	 * from a known style.
	 */
	static public int g_ResetDraw(){
		g_SetCol(255.0f,255.0f,255.0f,1.0f);
		g_SetSize(1.0f,-37171.0f);
		g_SetRot(0.0f);
		return 0;
	}
	static public int g_SetCol(float t_r,float t_g,float t_b,float t_a){
		g_AGAW_DrawStyle[0]=t_r;
		g_AGAW_DrawStyle[1]=t_g;
		g_AGAW_DrawStyle[2]=t_b;
		// An alpha of -100 leaves the current alpha unchanged, so only the colour is set.
		if(t_a!=-100.0f){
			g_AGAW_DrawStyle[3]=t_a;
		}
		return 0;
	}
	static public int g_Alpha(float t_a){
		g_AGAW_DrawStyle[3]=t_a;
		return 0;
	}
	static public int g_SetSize(float t_x,float t_y){
		// A y of -37171 copies x into y. For example, g_SetSize(0.5f,-37171) gives 0.5 on both
		// axes.
		if(t_y==-37171.0f){
			t_y=t_x;
		}
		g_AGAW_DrawStyle[4]=t_x;
		g_AGAW_DrawStyle[5]=t_y;
		return 0;
	}
	static public int g_SetRot(float t_r){
		g_AGAW_DrawStyle[6]=t_r;
		return 0;
	}
	static public int g_SetCLSCol(float t_r,float t_g,float t_b,float t_a){
		g_AGAW_CLSCol[0]=t_r;
		g_AGAW_CLSCol[1]=t_g;
		g_AGAW_CLSCol[2]=t_b;
		g_AGAW_CLSCol[3]=t_a;
		return 0;
	}
	// Kinds: 1 image (slot, x, y, frame), 2 rectangle, 3 line, 4 triangle, 5 text (unused, x, y, align x, align y)
	static public int g_Queue(int t_kind,String t_txt,float t_a,float t_b,float t_c,float t_d,float t_e,float t_f){
		float[] t_entry=new float[]{t_kind,0,0,0,0,0,0,0,t_a,t_b,t_c,t_d,t_e,t_f};
		// The style is copied at queue time, so later style calls do not change entries already
		// queued.
		System.arraycopy(g_AGAW_DrawStyle,0,t_entry,1,7);
		if(g_Sprtup<g_AGAW_Queue.size()){
			g_AGAW_Queue.set(g_Sprtup,t_entry);
			g_AGAW_QueueText.set(g_Sprtup,t_txt);
		}else{
			g_AGAW_Queue.add(t_entry);
			g_AGAW_QueueText.add(t_txt);
		}
		g_Sprtup+=1;
		return 0;
	}
	static public int g_DrawImg(int t_slot,float t_x,float t_y,int t_frame){
		// g_RenderWorld reads the slot from index 8, the position from 9 and 10, and the frame
		// from 11.
		g_Queue(1,null,t_slot,t_x,t_y,t_frame,0.0f,0.0f);
		return 0;
	}
	static public int g_Rect(float t_x,float t_y,float t_w,float t_h,float t_u,float t_v){
		g_Queue(2,null,t_x,t_y,t_w,t_h,0.0f,0.0f);
		return 0;
	}
	static public int g_Line(float t_x1,float t_y1,float t_x2,float t_y2){
		g_Queue(3,null,t_x1,t_y1,t_x2,t_y2,0.0f,0.0f);
		return 0;
	}
	static public int g_Triangle(float t_x1,float t_y1,float t_x2,float t_y2,float t_x3,float t_y3){
		g_Queue(4,null,t_x1,t_y1,t_x2,t_y2,t_x3,t_y3);
		return 0;
	}
	/**
	 * Adds the kerning of each character from code 32 to 129; other characters add nothing. The
	 * sum is scaled by the x scale only. For example, "AB" with widths 20 and 20 at scale 0.5
	 * gives 20.
	 */
	static public float g_TextWidth(String t_txt){
		float t_w=0.0f;
		for(int t_n=0;t_n<=t_txt.length()-1;t_n=t_n+1){
			int t_c=(int)t_txt.charAt(t_n)-32;
			if(t_c>=0 && t_c<98){
				t_w+=g_AGAW_FontKern[t_c];
			}
		}
		return t_w*g_AGAW_DrawStyle[4];
	}
	// Alignment on each axis: 0 left or top, 1 centre, 2 right or bottom. Returns the right edge.
	static public int g_Text(float t_x,float t_y,String t_txt,float t_ax,float t_ay,float t_u,float t_v){
		// Halving turns the alignment 0, 1 or 2 into 0, 0.5 or 1, and g_RenderWorld passes that to
		// DrawText. The return value is the right edge: x 100, width 80 and centred gives
		// 100-40+80=140.
		g_Queue(5,t_txt,0.0f,t_x,t_y,t_ax/2.0f,t_ay/2.0f,0.0f);
		float t_w=g_TextWidth(t_txt);
		return (int)(t_x-t_w*t_ax/2.0f+t_w);
	}
	static public int g_MouseIn(float t_x,float t_y,float t_w,float t_h){
		// A hit only counts while a button is held. The box includes its left and top edges and
		// excludes its right and bottom edges.
		if(g_mdAll==1 && g_MouseX>=t_x && g_MouseX<t_x+t_w && g_MouseY>=t_y && g_MouseY<t_y+t_h){
			return 1;
		}
		return 0;
	}
	static public int g_Button(int t_slot,float t_x,float t_y,int t_frame){
		// The image is queued even when its slot is empty. The hit box is centred on (x,y) at the
		// current scale: a 64-wide image at 64,64 and scale 1 spans 32 to 96.
		g_DrawImg(t_slot,t_x,t_y,t_frame);
		c_Image t_img=g_AGAW_Img[t_slot];
		if(t_img==null){
			return 0;
		}
		float t_w=t_img.p_Width()*g_AGAW_DrawStyle[4];
		float t_h=t_img.p_Height()*g_AGAW_DrawStyle[5];
		return g_MouseIn(t_x-t_w/2.0f,t_y-t_h/2.0f,t_w,t_h);
	}
	static public int g_DoStars(float t_dx,float t_dy,int t_frame,float t_alpha){
		if(g_AGAW_Stars[0]==0.0f){
			for(int t_n=0;t_n<=63;t_n=t_n+1){
				g_AGAW_Stars[t_n*2]=bb_random.g_Rnd2(1.0f,g_jscrw);
				g_AGAW_Stars[t_n*2+1]=bb_random.g_Rnd2(0.0f,g_jscrh);
			}
		}
		g_Alpha(t_alpha);
		g_SetSize(0.5f,-37171.0f);
		for(int t_n=0;t_n<=63;t_n=t_n+1){
			// Adding the width before the modulo keeps the result non-negative for any shift down
			// to minus one screen. For example, x 2 with dx -5 on an 800-wide screen gives 797.
			g_AGAW_Stars[t_n*2]=(g_AGAW_Stars[t_n*2]+t_dx+g_jscrw)%g_jscrw;
			g_AGAW_Stars[t_n*2+1]=(g_AGAW_Stars[t_n*2+1]+t_dy+g_jscrh)%g_jscrh;
			g_DrawImg(74,g_AGAW_Stars[t_n*2],g_AGAW_Stars[t_n*2+1],t_frame);
		}
		g_ResetDraw();
		return 0;
	}
	/**
	 * Uses the first slot whose life is 0 or less, starting its life at 1. When all 200 slots are
	 * alive, the new particle is dropped.
	 */
	static public int g_ThrowParticle(float t_x,float t_y,int t_type,float t_size,float t_angle,float t_speed){
		for(int t_n=0;t_n<=199;t_n=t_n+1){
			int t_i=t_n*7;
			if(g_AGAW_Part[t_i+6]<=0.0f){
				g_AGAW_Part[t_i]=t_x;
				g_AGAW_Part[t_i+1]=t_y;
				g_AGAW_Part[t_i+2]=t_type;
				g_AGAW_Part[t_i+3]=t_size;
				g_AGAW_Part[t_i+4]=t_angle;
				g_AGAW_Part[t_i+5]=t_speed;
				g_AGAW_Part[t_i+6]=1.0f;
				return 0;
			}
		}
		return 0;
	}
	// The queue becomes the frame to show, with the live particles on top
	static public int g_Buffer(){
		for(int t_n=0;t_n<=199;t_n=t_n+1){
			int t_i=t_n*7;
			if(g_AGAW_Part[t_i+6]>0.0f){
				g_ResetDraw();
				// Life doubles as alpha, so each particle fades as g_UpdateWorld lowers its life.
				// The type is drawn as the frame of image 70.
				g_Alpha(g_AGAW_Part[t_i+6]);
				g_SetSize(g_AGAW_Part[t_i+3]*0.25f,-37171.0f);
				g_DrawImg(70,g_AGAW_Part[t_i],g_AGAW_Part[t_i+1],(int)(g_AGAW_Part[t_i+2]));
			}
		}
		g_ResetDraw();
		// Only the first g_Sprtup entries are copied into the frame. Both lists are cut at the
		// same count, so text lookups by index stay aligned.
		g_AGAW_Frame=new java.util.ArrayList<float[]>(g_AGAW_Queue.subList(0,g_Sprtup));
		g_AGAW_FrameText=new java.util.ArrayList<String>(g_AGAW_QueueText.subList(0,g_Sprtup));
		return 0;
	}
	static public int g_RenderWorld(){
		// Clears with the stored clear colour; its alpha is not passed on.
		bb_graphics.g_Cls(g_AGAW_CLSCol[0],g_AGAW_CLSCol[1],g_AGAW_CLSCol[2]);
		for(int t_n=0;t_n<=g_AGAW_Frame.size()-1;t_n=t_n+1){
			float[] t_e=g_AGAW_Frame.get(t_n);
			int t_kind=(int)(t_e[0]);
			bb_graphics.g_SetColor(t_e[1],t_e[2],t_e[3]);
			bb_graphics.g_SetAlpha(t_e[4]);
			if(t_kind==2){
				// Rectangles, lines and triangles use raw coordinates, so the scale and rotation
				// in their entries have no effect.
				bb_graphics.g_DrawRect(t_e[8],t_e[9],t_e[10],t_e[11]);
			}
			if(t_kind==3){
				bb_graphics.g_DrawLine(t_e[8],t_e[9],t_e[10],t_e[11]);
			}
			if(t_kind==4){
				bb_graphics.g_DrawPoly(new float[]{t_e[8],t_e[9],t_e[10],t_e[11],t_e[12],t_e[13]});
			}
			if(t_kind==1 || t_kind==5){
				// Images and text are translated to their point first, then rotated and scaled, so
				// they turn and grow about that point. The matrix push and pop keep this from
				// spreading to later entries.
				bb_graphics.g_PushMatrix();
				bb_graphics.g_Translate(t_e[9],t_e[10]);
				bb_graphics.g_Rotate(t_e[7]);
				bb_graphics.g_Scale(t_e[5],t_e[6]);
				if(t_kind==1){
					bb_graphics.g_DrawImage(g_AGAW_Img[(int)(t_e[8])],0.0f,0.0f,(int)(t_e[11]));
				}else{
					bb_graphics.g_DrawText(g_AGAW_FrameText.get(t_n),0.0f,0.0f,t_e[11],t_e[12]);
				}
				bb_graphics.g_PopMatrix();
			}
		}
		return 0;
	}
	static public int g_UpdateWorld(){
		g_jscrw=bb_app.g_DeviceWidth();
		g_jscrh=bb_app.g_DeviceHeight();
		g_AGAW_Orientation=(g_jscrw>g_jscrh ? 0 : 1);
		g_MouseX=bb_input.g_MouseX();
		g_MouseY=bb_input.g_MouseY();
		g_mdAll=0;
		if(bb_input.g_MouseDown(0)+bb_input.g_MouseDown(1)+bb_input.g_MouseDown(2)>0){
			g_mdAll=1;
		}
		for(int t_n=0;t_n<=199;t_n=t_n+1){
			int t_i=t_n*7;
			if(g_AGAW_Part[t_i+6]>0.0f){
				// The angle is in degrees. 0 moves right and 90 moves up, because y subtracts the
				// sine. For example, angle 90 at speed 2 lowers y by 2 each update.
				double t_a=Math.toRadians(g_AGAW_Part[t_i+4]);
				g_AGAW_Part[t_i]+=(float)(Math.cos(t_a))*g_AGAW_Part[t_i+5];
				g_AGAW_Part[t_i+1]-=(float)(Math.sin(t_a))*g_AGAW_Part[t_i+5];
				// A new particle with life 1 lasts about 50 updates at 0.02 per update.
				g_AGAW_Part[t_i+6]-=0.02f;
			}
		}
		return 0;
	}
	// Game keys: 0 up, 8 down, 10 action, 11 fire, 12 back, 20 menu. The keyboard serves every player.
	static public float g_PlayKey(int t_key,int t_player){
		// Several key codes can serve one game key, and holding more than one still returns 1.
		int t_down=0;
		if(t_key==0){
			t_down=bb_input.g_KeyDown(38)+bb_input.g_KeyDown(87);
		}
		if(t_key==8){
			t_down=bb_input.g_KeyDown(40)+bb_input.g_KeyDown(83);
		}
		if(t_key==10){
			t_down=bb_input.g_KeyDown(32)+bb_input.g_KeyDown(13)+bb_input.g_KeyDown(90);
		}
		if(t_key==11){
			t_down=bb_input.g_KeyDown(88)+bb_input.g_KeyDown(17);
		}
		if(t_key==12){
			t_down=bb_input.g_KeyDown(8);
		}
		if(t_key==20){
			t_down=bb_input.g_KeyDown(27);
		}
		if(t_down>0){
			return 1.0f;
		}
		return 0.0f;
	}
	static public float g_ControlX(int t_player,int t_stick){
		// The keys give -1, 0 or 1 per pair, or up to 2 when both keys of a side are held, before
		// the clamp.
		float t_keys=bb_input.g_KeyDown(39)+bb_input.g_KeyDown(68)-bb_input.g_KeyDown(37)-bb_input.g_KeyDown(65);
		float t_mouse=0.0f;
		if(g_AGAW_MouseAnalogue==1 && g_mdAll==1){
			// The mouse offset is measured from the centre in quarter-widths. On an 800-wide
			// screen, x 600 gives +1 and the right edge gives +2 before the clamp.
			t_mouse=(g_MouseX-g_jscrw/2)/(g_jscrw/4.0f);
		}
		float t_x=t_keys;
		// Mixing adds keys and mouse together. Otherwise the mouse alone is used, and only when
		// g_AGAW_ControlMethod is 1.
		if(g_AGAW_MixControls==1){
			t_x=t_keys+t_mouse;
		}else{
			if(g_AGAW_ControlMethod==1){
				t_x=t_mouse;
			}
		}
		return Math.max(-1.0f,Math.min(1.0f,t_x));
	}
	static public int g_GuessControlMethod(){
		// Chooses the mouse only if a button is held at the moment of the call.
		g_AGAW_ControlMethod=g_mdAll;
		return 0;
	}
	static public int g_LockKeys(){
		// Locks every screen at once, so a key held across a screen change is ignored until that
		// screen's g_ReleaseKeys sees all keys up.
		java.util.Arrays.fill(g_kdis,1);
		return 0;
	}
	static public int g_LoadImg(int t_slot,String t_name,int t_w,int t_h,int t_frames){
		g_AGAW_Img[t_slot]=bb_graphics.g_LoadImage("data/"+t_name+".png",t_w,t_h,t_frames);
		return 0;
	}
	static public int g_LoadFont(int t_slot,String t_name){
		// A font is 98 cells of 32 by 32. It must be set as the current font before measuring,
		// because the kerning table comes from the graphics text width.
		g_LoadImg(t_slot,t_name,32,32,98);
		bb_graphics.g_SetFont(g_AGAW_Img[t_slot]);
		for(int t_n=0;t_n<=97;t_n=t_n+1){
			g_AGAW_FontKern[t_n]=bb_graphics.g_TextWidth(String.valueOf((char)(t_n+32)));
		}
		return 0;
	}
	static public int g_LoadSFX(int t_n){
		g_AGAW_SFX[t_n]=bb_audio.g_LoadSound("data/sound"+String.valueOf(t_n)+".wav");
		return 0;
	}
	// Option 1 is sound and option 2 music, each 1 when on
	static public int g_PlaySFX(int t_n,float t_channel,float t_volume,float t_pan){
		// Plays only when option 1 is 1 and the sound in that slot has loaded.
		if(g_AGAW_Set[1]==1 && g_AGAW_SFX[t_n]!=null){
			bb_audio.g_PlaySound(g_AGAW_SFX[t_n],(int)(t_channel),0);
		}
		return 0;
	}
	static public int g_PlayTune(String t_name,int t_loop){
		// Music starts only while option 2 is 1. g_Options stops the tune when music is switched
		// off.
		if(g_AGAW_Set[2]==1){
			bb_audio.g_PlayMusic("data/"+t_name+".ogg",t_loop);
		}
		return 0;
	}
	static public int g_StopTune(){
		bb_audio.g_StopMusic();
		return 0;
	}
	static public int g_Rand(float t_low,float t_high){
		// Returns an integer from low to high inclusive. With 0 and 9, Rnd2 draws from 0 to 10,
		// the floor gives 0 to 9, and the min caps a floor of 10 back to 9.
		return Math.min((int)(Math.floor(bb_random.g_Rnd2(t_low,t_high+1.0f))),(int)(t_high));
	}
	static public String g_rstr(String t_str,int t_n,String t_c){
		// A count of 0 or less returns the string unchanged.
		for(int t_i=1;t_i<=t_n;t_i=t_i+1){
			t_str=t_str+t_c;
		}
		return t_str;
	}
	static public String g_Left(String t_str,int t_n){
		// A count longer than the string gives the whole string.
		return t_str.substring(0,Math.min(t_n,t_str.length()));
	}
	static public String g_Right(String t_str,int t_n){
		// A count longer than the string gives the whole string.
		return t_str.substring(Math.max(0,t_str.length()-t_n));
	}
	/**
	 * Returns the float offset of the first free slot of t_size floats, or -1 when all t_n slots
	 * are taken. For example, g_FreeObj(250,10) checks offsets 0 to 2490.
	 */
	static public int g_FreeObj(int t_n,int t_size){
		for(int t_i=0;t_i<=t_n-1;t_i=t_i+1){
			if(g_obj[t_i*t_size]==0.0f){
				return t_i*t_size;
			}
		}
		return -1;
	}
	static public int g_Gimme(int t_points,float t_x,float t_y,int t_count){
		g_plr[50]=g_plr[50]+t_points;
		g_plr[52]=g_plr[52]+t_count;
		return 0;
	}
	static public int g_ShowScores(int t_score,int t_lives,int t_c,int t_d,int t_e,int t_f){
		g_ResetDraw();
		g_SetSize(0.75f,-37171.0f);
		if(t_score==1){
			g_Text(16.0f,16.0f,"Score "+String.valueOf((int)(g_plr[50])),0.0f,0.0f,0.0f,0.0f);
		}
		if(t_lives==1){
			// Negative lives are shown as 0. The text is right-aligned 16 pixels from the right
			// edge.
			g_Text(g_jscrw-16,16.0f,"Lives "+String.valueOf(Math.max(0,(int)(g_plr[51]))),2.0f,0.0f,0.0f,0.0f);
		}
		g_ResetDraw();
		return 0;
	}
	static public int g_EndGame(int t_kind){
		// Starts the end counter only once, so repeated calls do not restart the game-over wait.
		if(g_AGAW_EndofGame==0){
			g_AGAW_EndofGame=1;
		}
		return 0;
	}
	// Releases a screen's key lock once none of the keys it reads, nor a mouse button, is held
	static public int g_ReleaseKeys(int t_lock){
		// Player -2 is passed to every read here.
		if(g_mdAll==0 && g_PlayKey(0,-2)+g_PlayKey(8,-2)+g_PlayKey(10,-2)+g_PlayKey(11,-2)+g_PlayKey(12,-2)+g_PlayKey(20,-2)==0.0f){
			g_kdis[t_lock]=0;
		}
		return 0;
	}
	static public int g_InGame(){
		// Unlocking is tried first, so a lock set on an earlier frame can clear before this
		// frame's keys are read.
		g_ReleaseKeys(2);
		// After the game ends this returns early, leaving the frames to g_GameOver.
		if(g_AGAW_EndofGame>0){
			return 0;
		}
		if(g_AGAW_Paused==1){
			g_ResetDraw();
			g_Text(g_jscrw/2,g_jscrh/2,"Paused",1.0f,1.0f,0.0f,0.0f);
			g_SetSize(0.5f,-37171.0f);
			g_Text(g_jscrw/2,g_jscrh/2+48,"Action to go on, Back to quit",1.0f,1.0f,0.0f,0.0f);
			g_ResetDraw();
		}
		// The lock is checked after the pause text is queued, so the overlay stays visible while
		// keys are locked.
		if(g_kdis[2]!=0){
			return 0;
		}
		if(g_AGAW_Paused==0){
			if(g_PlayKey(20,-2)!=0.0f){
				g_AGAW_Paused=1;
				// Locking after each change stops the same press from also acting on the next
				// frame. Without it, a held key could pause and then at once resume or quit.
				g_LockKeys();
			}
			return 0;
		}
		if(g_PlayKey(10,-2)!=0.0f){
			g_AGAW_Paused=0;
			g_LockKeys();
		}
		if(g_PlayKey(12,-2)!=0.0f){
			g_EndGame(0);
			g_LockKeys();
		}
		return 0;
	}
	// g_AGAW_EndofGame counts the frames since the game ended
	static public int g_GameOver(){
		// The lock is set on the first frame only, so keys held at the moment the game ended are
		// ignored until released.
		if(g_AGAW_EndofGame==1){
			g_LockKeys();
		}
		g_AGAW_EndofGame+=1;
		g_ReleaseKeys(3);
		g_ResetDraw();
		g_Text(g_jscrw/2,g_jscrh/2,"Game Over",1.0f,1.0f,0.0f,0.0f);
		g_Text(g_jscrw/2,g_jscrh/2+48,"Score "+String.valueOf((int)(g_plr[50])),1.0f,1.0f,0.0f,0.0f);
		// Input is accepted only after more than 60 frames and once lock 3 has cleared. Then
		// action or a click calls g_Goto(1,-1).
		if(g_AGAW_EndofGame>60 && g_kdis[3]==0){
			if(g_PlayKey(10,-2)!=0.0f || g_mdAll==1){
				g_Goto(1,-1);
				g_LockKeys();
			}
		}
		return 0;
	}
	// Draws one line of a framework screen, marked when selected; returns 1 while it is clicked
	static public int g_ScreenLine(int t_n,String t_txt,int t_sel){
		float t_x=0.25f*g_jscrw+g_AGAW_MenuPos[47];
		float t_y=g_jscrh-200+t_n*48;
		if(t_sel==t_n){
			t_txt="> "+t_txt;
		}
		int t_w=g_Text(t_x,t_y,t_txt,0.0f,1.0f,0.0f,0.0f);
		// The hit box runs from x to the text's right edge and is 40 pixels tall, centred on the
		// line.
		return g_MouseIn(t_x,t_y-20.0f,t_w-t_x,40.0f);
	}
	// Hands a framework screen back to the menu
	static public int g_CloseScreen(){
		g_AGAW_OptCred=0;
		g_LockKeys();
		return 0;
	}
	static public int g_Options(){
		g_ResetDraw();
		// The offset slides in by 16 per frame while it is positive.
		if(g_AGAW_MenuPos[47]>0){
			g_AGAW_MenuPos[47]=g_AGAW_MenuPos[47]-16;
		}
		g_Text(g_jscrw/2,64.0f,"Options",1.0f,1.0f,0.0f,0.0f);
		int t_act=-1;
		String[] t_onoff=new String[]{"Off","On"};
		for(int t_n=0;t_n<=2;t_n=t_n+1){
			String t_txt="Back";
			if(t_n<2){
				// Settings 1 and 2 must hold 0 or 1, because they index the Off/On pair.
				t_txt=(t_n==0 ? "Sound - " : "Music - ")+t_onoff[g_AGAW_Set[t_n+1]];
			}
			if(g_ScreenLine(t_n,t_txt,g_AGAW_MenuPos[46])==1){
				t_act=t_n;
			}
		}
		g_Alpha(0.75f);
		// The button, fire, back or menu each picks Back.
		if(g_Button(90,64.0f,64.0f,11)!=0 || g_PlayKey(11,-2)+g_PlayKey(12,-2)+g_PlayKey(20,-2)!=0.0f){
			t_act=2;
		}
		// Action overrides a click and uses the keyboard selection.
		if(g_PlayKey(10,-2)!=0.0f){
			t_act=g_AGAW_MenuPos[46];
		}
		// Selection moves and actions only happen once lock 0 has cleared.
		if(g_kdis[0]==0){
			if(g_PlayKey(0,-2)!=0.0f && g_AGAW_MenuPos[46]>0){
				g_AGAW_MenuPos[46]=g_AGAW_MenuPos[46]-1;
				g_LockKeys();
			}
			if(g_PlayKey(8,-2)!=0.0f && g_AGAW_MenuPos[46]<2){
				g_AGAW_MenuPos[46]=g_AGAW_MenuPos[46]+1;
				g_LockKeys();
			}
			if(t_act==0 || t_act==1){
				g_AGAW_MenuPos[46]=t_act;
				// Toggling with 1-x flips 0 and 1. The selection also moves to the clicked line.
				g_AGAW_Set[t_act+1]=1-g_AGAW_Set[t_act+1];
				if(g_AGAW_Set[2]==0){
					g_StopTune();
				}
				g_LockKeys();
			}
			if(t_act==2){
				// Settings are saved before the screen closes, so toggles survive a restart.
				g_Save();
				g_CloseScreen();
			}
		}
		g_ReleaseKeys(0);
		g_ResetDraw();
		return 0;
	}
	static public int g_DefaultCredits(){
		g_AGAW_Credits.clear();
		g_AGAW_Credits.add("Made with the agaw game framework");
		return 0;
	}
	static public int g_AddCredit(String t_a,String t_b,String t_c,String t_d,String t_e){
		// Trimming removes spaces left by empty trailing parts. For example,
		// "Art","by","Ann","","" gives "Art by Ann". Empty middle parts still leave double spaces.
		g_AGAW_Credits.add((t_a+" "+t_b+" "+t_c+" "+t_d+" "+t_e).trim());
		return 0;
	}
	static public int g_Credits(){
		g_ResetDraw();
		g_Text(g_jscrw/2,64.0f,"Credits",1.0f,1.0f,0.0f,0.0f);
		g_SetSize(0.6f,-37171.0f);
		for(int t_n=0;t_n<=g_AGAW_Credits.size()-1;t_n=t_n+1){
			g_Text(g_jscrw/2,128+t_n*32,g_AGAW_Credits.get(t_n),1.0f,1.0f,0.0f,0.0f);
		}
		g_ResetDraw();
		// A click or any of four keys closes the screen, but only after lock 0 has cleared.
		if(g_kdis[0]==0 && (g_mdAll==1 || g_PlayKey(10,-2)+g_PlayKey(11,-2)+g_PlayKey(12,-2)+g_PlayKey(20,-2)!=0.0f)){
			g_CloseScreen();
		}
		g_ReleaseKeys(0);
		return 0;
	}
	static public int g_EnterName(){
		int t_c=0;
		// Index 47 at 0 marks the screen's first frame. On that frame the name is copied, and the
		// default name is replaced by an empty line.
		if(g_AGAW_MenuPos[47]==0){
			g_AGAW_MenuPos[47]=1;
			g_AGAW_EditName=g_MyName();
			if(g_AGAW_EditName.compareTo("Enter Name   ")==0){
				g_AGAW_EditName="";
			}
			// Characters typed before the screen opened belong to the menu
			do{
				t_c=bb_input.g_GetChar();
			}while(t_c!=0);
		}
		t_c=bb_input.g_GetChar();
		// Reading stops as soon as the screen closes, so characters after Enter or Escape stay in
		// the input.
		while(t_c!=0 && g_AGAW_OptCred==3){
			if(t_c==13){
				// Enter with an empty line keeps the old name. A non-empty line is saved and sets
				// g_AGAW_ForceSend.
				if(g_AGAW_EditName.length()>0){
					g_AGAW_Name=g_AGAW_EditName;
					g_Save();
					g_AGAW_ForceSend=1;
				}
				g_CloseScreen();
			}
			if(t_c==27){
				g_CloseScreen();
			}
			if(t_c==8 && g_AGAW_EditName.length()>0){
				g_AGAW_EditName=g_Left(g_AGAW_EditName,g_AGAW_EditName.length()-1);
			}
			// Only characters 32 to 126 are added, and only up to 12 of them.
			if(t_c>=32 && t_c<=126 && g_AGAW_EditName.length()<12){
				g_AGAW_EditName=g_AGAW_EditName+String.valueOf((char)(t_c));
			}
			t_c=bb_input.g_GetChar();
		}
		g_ResetDraw();
		g_Text(g_jscrw/2,128.0f,"Enter Name",1.0f,1.0f,0.0f,0.0f);
		g_Text(g_jscrw/2,g_jscrh/2,g_AGAW_EditName+"_",1.0f,1.0f,0.0f,0.0f);
		g_SetSize(0.5f,-37171.0f);
		g_Text(g_jscrw/2,g_jscrh/2+64,"Enter to accept, Escape to cancel",1.0f,1.0f,0.0f,0.0f);
		g_ResetDraw();
		return 0;
	}
	static public int g_Draw_Scoreboard(float t_x,float t_y){
		// x is the board's right edge
		g_ResetDraw();
		g_DrawImg(82,t_x-128.0f,t_y,0);
		g_SetSize(0.5f,-37171.0f);
		// Shows the first five scores of the board chosen by g_AGAW_LastPlay. The online names and
		// scores are placed 112 pixels to the right of them.
		int t_board=g_AGAW_LastPlay*20;
		for(int t_n=0;t_n<=4;t_n=t_n+1){
			String t_txt=String.valueOf(t_n+1)+". "+String.valueOf(g_AGAW_Score[t_board+t_n]);
			if(t_n==g_AGAW_LastRank){
				t_txt="> "+t_txt;
			}
			g_Text(t_x-240.0f,t_y-80.0f+t_n*20,t_txt,0.0f,1.0f,0.0f,0.0f);
			if(g_AGAW_OnlineBoard==1){
				g_Text(t_x-128.0f,t_y-80.0f+t_n*20,g_AGAW_OnName[t_board+t_n]+" "+String.valueOf(g_AGAW_OnScore[t_board+t_n]),0.0f,1.0f,0.0f,0.0f);
			}
		}
		g_ResetDraw();
		return 0;
	}
	static public String g_MyName(){
		return g_AGAW_Name;
	}
	static public String g_MyUserID(){
		// The id is created once, as 12 random digits, and saved at once, so later calls and later
		// starts return the same id.
		if(g_AGAW_UserID.length()==0){
			for(int t_n=1;t_n<=12;t_n=t_n+1){
				g_AGAW_UserID=g_AGAW_UserID+String.valueOf(g_Rand(0.0f,9.0f));
			}
			g_Save();
		}
		return g_AGAW_UserID;
	}
	static String g_Join(int[] t_arr){
		c_StringStack t_buf=(new c_StringStack().m_StringStack_new2());
		// Every value is followed by a comma, so 1 and 2 give "1,2,". g_ParseInts reads only its
		// count of pieces, so the trailing comma does no harm.
		for(int t_n=0;t_n<=t_arr.length-1;t_n=t_n+1){
			t_buf.p_Push4(String.valueOf(t_arr[t_n]));
			t_buf.p_Push4(",");
		}
		return t_buf.p_Join("");
	}
	// The state is four lines: name, user id, the scores and the settings
	static public int g_Save(){
		// Written in the order g_Load expects: name, id, scores and settings.
		bb_app.g_SaveState(g_AGAW_Name+"\n"+g_AGAW_UserID+"\n"+g_Join(g_AGAW_Score)+"\n"+g_Join(g_AGAW_Set)+"\n");
		return 0;
	}
	static int[] g_ParseInts(String t_line,int t_count){
		String[] t_bit=bb_std_lang.split(t_line,",");
		int[] t_arr=new int[t_count];
		// Too few pieces or a piece that is not a number throws a RuntimeException, which g_Load
		// catches.
		for(int t_n=0;t_n<=t_count-1;t_n=t_n+1){
			t_arr[t_n]=Integer.parseInt(t_bit[t_n]);
		}
		return t_arr;
	}
	static public int g_Load(){
		// Defaults are set first, so a missing or bad state leaves them in place.
		g_AGAW_Name="Enter Name   ";
		g_AGAW_UserID="";
		g_AGAW_Score=new int[100];
		g_AGAW_Set=new int[101];
		g_AGAW_Set[1]=1;
		g_AGAW_Set[2]=1;
		String[] t_line=bb_std_lang.split(bb_app.g_LoadState(),"\n");
		try{
			// Both lines are parsed before anything is assigned, so a bad state never leaves a mix
			// of loaded and default values. For example, the state "Ann\n1\nnot,numbers\n" keeps
			// the default name.
			int[] t_score=g_ParseInts(t_line[2],100);
			int[] t_set=g_ParseInts(t_line[3],101);
			g_AGAW_Name=t_line[0];
			g_AGAW_UserID=t_line[1];
			g_AGAW_Score=t_score;
			g_AGAW_Set=t_set;
		}catch(RuntimeException t_e){
			// Nothing saved yet, or a state that does not parse: the defaults stay
		}
		return 0;
	}
	// Moves each letter or digit forward along one row of 62 by the code of the keyword's character
	static public String g_Scramble(String t_str){
		String t_row="0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
		if(g_AGAW_Keyword.length()==0){
			return t_str;
		}
		StringBuilder t_out=new StringBuilder();
		for(int t_n=0;t_n<=t_str.length()-1;t_n=t_n+1){
			// Characters outside the row, such as '{', are copied unchanged.
			int t_p=t_row.indexOf(t_str.charAt(t_n));
			if(t_p<0){
				t_out.append(t_str.charAt(t_n));
			}else{
				// Each position uses the keyword character at that position, cycling through the
				// keyword. For example, with keyword "A" (code 65), '0' at row 0 becomes row
				// 65%62=3, which is '3'.
				t_out.append(t_row.charAt((t_p+(int)g_AGAW_Keyword.charAt(t_n%g_AGAW_Keyword.length()))%62));
			}
		}
		return t_out.toString();
	}
}
