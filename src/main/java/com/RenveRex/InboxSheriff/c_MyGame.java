/*
 * Runs an arcade game as a single app object: a staged loading screen, a main menu with a
 * difficulty list, and a play loop in which emails scroll in from the right and the player must
 * catch good ones and shoot spam. It also keeps local high-score tables and sends them to an
 * online scoreboard over HTTP. All state lives in globals of bb_agaw: the loading stage
 * (g_AGAW_Loader), the screen mode (g_AGAW_GameMode), menu cursors and slide offsets
 * (g_AGAW_MenuPos), player values (g_plr) and a flat object pool (g_obj). p_OnCreate runs once and
 * starts the loader, p_OnUpdate dispatches each frame on those globals, and p_OnRender only draws
 * the world. Score submission goes p_SendScores, then p_GetURL, then p_OnHttpRequestComplete,
 * which hands an "OnlineScores" reply to p_ManageOnline.
 */
package com.RenveRex.InboxSheriff;

/**
 * Implementing the completion interface lets p_GetURL pass this object as the listener of every
 * request it starts.
 */
class c_MyGame extends c_App implements c_IOnHttpRequestComplete{
	/**
	 * Construction takes two steps: the Java constructor clears the request field, then this
	 * method runs the parent App setup and returns this so that it can be chained after new.
	 */
	public final c_MyGame m_MyGame_new(){
		super.m_App_new();
		return this;
	}
	/**
	 * Holds the most recent request only; p_OnHttpRequestComplete compares against it to decide
	 * whether the web-queue globals should take the reply.
	 */
	c_HttpRequest m_get_req;
	public c_MyGame(){
		m_get_req=null;
	}
	/**
	 * Appends the payload straight onto t_URL with no separator, so t_URL must already end with
	 * the query key (p_SendScores passes one ending in "&Score="). Always returns 0; the reply
	 * arrives later through p_OnHttpRequestComplete.
	 */
	public final int p_GetURL(String t_URL,String t_Send,int t_JaySafe){
		String t_snd=t_Send;
		// Swap characters that would break the query string for the server's escape codes
		if(t_JaySafe==1){
			// None of the replaced characters occurs in the marker text (asterisks, exclamation
			// marks and capital letters), so later replacements never rewrite markers inserted by
			// earlier ones.
			t_snd=bb_std_lang.replace(t_snd,"&","*!A!*");
			t_snd=bb_std_lang.replace(t_snd,"\\","*!B!*");
			t_snd=bb_std_lang.replace(t_snd,"'","*!C!*");
			t_snd=bb_std_lang.replace(t_snd,"`","*!D!*");
			t_snd=bb_std_lang.replace(t_snd,"\"","*!E!*");
			t_snd=bb_std_lang.replace(t_snd,"/","*!F!*");
			t_snd=bb_std_lang.replace(t_snd,">","*!G!*");
			t_snd=bb_std_lang.replace(t_snd,"#","*!H!*");
			t_snd=bb_std_lang.replace(t_snd,"^","*!I!*");
			t_snd=bb_std_lang.replace(t_snd,"{","*!J!*");
			t_snd=bb_std_lang.replace(t_snd,"}","*!K!*");
			t_snd=bb_std_lang.replace(t_snd,"<","*!L!*");
			t_snd=bb_std_lang.replace(t_snd,"|","*!M!*");
			t_snd=bb_std_lang.replace(t_snd,"%","*!P!*");
			t_snd=bb_std_lang.replace(t_snd,"?","*!Q!*");
			t_snd=bb_std_lang.replace(t_snd,"+","*!R!*");
			t_snd=bb_std_lang.replace(t_snd,"$","*!S!*");
			t_snd=bb_std_lang.replace(t_snd,",","*!T!*");
			t_snd=bb_std_lang.replace(t_snd," ","*!U!*");
		}
		// Each call replaces m_get_req, so only the newest request can later set g_AGAW_WebQueue
		// to 2 and fill g_AGAW_WebReceived.
		m_get_req=(new c_HttpRequest().m_HttpRequest_new2("GET",t_URL+t_snd,this));
		m_get_req.p_Send();
		// WebQueue goes to 1 while a reply is pending and to 2 in the completion callback;
		// WebReceived stays "N/A" until then.
		bb_agaw.g_AGAW_WebQueue=1;
		bb_agaw.g_AGAW_WebReceived="N/A";
		return 0;
	}
	/**
	 * Builds a "{"-separated record of user ID, name, padded game number, version and t_special,
	 * adds per-level scores when t_special is 0, scrambles it and sends it. It returns 0 whether
	 * or not anything was sent.
	 */
	public final int p_SendScores(int t_special){
		// Nothing is sent unless names are allowed, no earlier send is still waiting (CanSend 1),
		// and the name differs from the literal below.
		if(bb_agaw.g_AGAW_AllowName==0){
			return 0;
		}
		if(bb_agaw.g_AGAW_CanSend!=1){
			return 0;
		}
		if(bb_agaw.g_MyName().compareTo("Enter Name   ")==0){
			return 0;
		}
		// Cleared before the request goes out, so a second call sends nothing until CanSend is set
		// back to 1 by p_OnResume, the completion callback, p_ManageOnline or the force-send path
		// in p_OnUpdate.
		bb_agaw.g_AGAW_CanSend=0;
		c_StringStack t_buf=(new c_StringStack().m_StringStack_new2());
		t_buf.p_Push4(bb_agaw.g_MyUserID());
		t_buf.p_Push4("{");
		t_buf.p_Push4(bb_agaw.g_MyName());
		t_buf.p_Push4("{");
		// Zero-pads to four digits by keeping the last four characters. For example, 512 becomes
		// "0000512" and then "0512". A value above 9999 keeps only its last four digits.
		t_buf.p_Push4(bb_agaw.g_Right("0000"+String.valueOf(bb_agaw.g_AGAW_GameNum),4));
		t_buf.p_Push4("{");
		t_buf.p_Push4(bb_agaw.g_Right("0000"+String.valueOf(bb_agaw.g_AGAW_GameVersion),4));
		t_buf.p_Push4("{");
		// t_special is padded the same way, so the server receives exactly four characters for it
		// too.
		t_buf.p_Push4(bb_agaw.g_Right("0000"+String.valueOf(t_special),4));
		t_buf.p_Push4("{");
		if(t_special==0){
			// The level count is g_AGAW_Levels, which p_Menu_Basic sets to the number of entries
			// in its menu. Before any menu has been shown it is 0, and no pairs are sent.
			for(int t_m=0;t_m<=bb_agaw.g_AGAW_Levels-1;t_m=t_m+1){
				// Board m+1 starts at (m+1)*20: its offset 0 holds the best score and offset 10
				// the value saved beside it by p_GotoMenu. With three levels this reads indices
				// 20/30, 40/50 and 60/70.
				t_buf.p_Push4(String.valueOf(bb_agaw.g_AGAW_Score[(t_m+1)*20]));
				t_buf.p_Push4("{");
				t_buf.p_Push4(String.valueOf(bb_agaw.g_AGAW_Score[(t_m+1)*20+10]));
				t_buf.p_Push4("{");
			}
		}
		// The record always ends with the "AGAW{" marker, including when t_special is nonzero and
		// no scores were added.
		t_buf.p_Push4("AGAW{");
		String t_sendb=t_buf.p_Join("");
		// The scrambled text is what p_GetURL later escapes, because the call below passes 1 for
		// t_JaySafe.
		t_sendb=bb_agaw.g_Scramble(t_sendb);
		// The game number also goes into the query in plain four-digit form, ahead of the Score
		// key that p_GetURL fills.
		String t_send="http://scores.example/Scores.php?Game="+bb_agaw.g_Right("0000"+String.valueOf(bb_agaw.g_AGAW_GameNum),4)+"&Score=";
		p_GetURL(t_send,t_sendb,1);
		return 0;
	}
	/**
	 * One-time startup: configures the shared runtime, loads saved data, sets initial menu state
	 * and attempts a first score send. The loader it starts then takes over the following frames.
	 */
	public final int p_OnCreate(){
		bb_agaw.g_SetGameNumber(512);
		bb_agaw.g_SetKeyword("Comes with a Gun to deStroy all thE eviL Spam in the VirTual World of eMail.");
		bb_agaw.g_AllowName(1);
		bb_agaw.g_ShowQuitButton(0);
		bb_agaw.g_SetOUYA(0);
		bb_agaw.g_AllowMouseAnalogue(1);
		bb_agaw.g_MixControls(1);
		bb_agaw.g_SetOUYA(1);
		bb_app.g_SetUpdateRate(60);
		bb_agaw.g_SetCLSCol(0,0,0,1.0f);
		bb_agaw.g_ResetDraw();
		// Loader 1 makes p_OnUpdate run p_LoadScreen every frame until that stage counter passes
		// 60 and is reset to 0.
		bb_agaw.g_AGAW_Loader=1;
		bb_agaw.g_AGAW_GameMode=0;
		bb_agaw.g_Load();
		bb_agaw.g_LockKeys();
		// MenuPos[0]=1 shows the main item list and MenuPos[2]=1 preselects the middle difficulty
		// the first time p_Menu_Basic runs.
		bb_agaw.g_AGAW_MenuPos[0]=1;
		bb_agaw.g_AGAW_MenuPos[2]=1;
		// Starting the slide offset near the screen width puts the menu triangles off to the side;
		// p_MainMenu then pulls the value down by 32 per frame.
		bb_agaw.g_AGAW_MenuPos[5]=bb_agaw.g_jscrw-32;
		bb_agaw.g_AGAW_OptCred=0;
		bb_agaw.g_FlushGame(1,1,1);
		bb_agaw.g_DefaultCredits();
		bb_agaw.g_AddCredit("","","","","");
		for(int t_n=0;t_n<=9;t_n=t_n+1){
			bb_agaw.g_Joy_Disable[t_n]=0;
		}
		// Sends any scores already held once loading has finished, subject to the same name and
		// CanSend checks as every other call.
		p_SendScores(0);
		// Clearing ForceSend here keeps p_OnUpdate from sending again on the first frame.
		bb_agaw.g_AGAW_ForceSend=0;
		return 0;
	}
	/**
	 * Resuming re-enables sending, including when a request was still pending when the app was
	 * paused.
	 */
	public final int p_OnResume(){
		bb_agaw.g_AGAW_CanSend=1;
		return 0;
	}
	/**
	 * Drawing is done entirely by the shared world renderer; each frame's content is queued in
	 * p_OnUpdate.
	 */
	public final int p_OnRender(){
		bb_agaw.g_RenderWorld();
		return 0;
	}
	/**
	 * Advances one loading stage per frame: each listed stage loads one font, image or sound.
	 * Unlisted stages only let the animation run, and once the counter passes 60 it drops to 0,
	 * which ends loading. It also draws the tiled logo and the "Loading" text.
	 */
	public final int p_LoadScreen(){
		int t_x=0;
		int t_y=0;
		float t_u=.0f;
		if(bb_agaw.g_AGAW_Loader==1){
			bb_agaw.g_SetSet(100,1);
			bb_agaw.g_LoadFont(99,"bandwidth");
			bb_agaw.g_LoadSFX(96);
		}else{
			if(bb_agaw.g_AGAW_Loader==2){
				// Image 95 is cut into 1024 frames of 32x32, which the tile loop below draws as a
				// 32 by 32 grid.
				bb_agaw.g_LoadImg(95,"AGAWLogo",32,32,1024);
				bb_agaw.g_LoadSFX(96);
			}else{
				if(bb_agaw.g_AGAW_Loader==5){
					// Sound 96 was loaded at stages 1 and 2, so it can play by stage 5.
					bb_agaw.g_PlaySFX(96,-1.0f,1.0f,0.0f);
				}else{
					if(bb_agaw.g_AGAW_Loader==30){
						bb_agaw.g_LoadImg(96,"AGAWLogo",1024,1024,1);
						bb_agaw.g_LoadSFX(98);
					}else{
						if(bb_agaw.g_AGAW_Loader==31){
							bb_agaw.g_LoadImg(70,"part-shapefull",32,32,16);
							bb_agaw.g_LoadSFX(99);
						}else{
							if(bb_agaw.g_AGAW_Loader==32){
								bb_agaw.g_LoadImg(71,"parts_shape",32,32,16);
								bb_agaw.g_LoadSFX(99);
							}else{
								if(bb_agaw.g_AGAW_Loader==33){
									bb_agaw.g_LoadImg(72,"parts_smoke",32,32,16);
									bb_agaw.g_LoadSFX(99);
								}else{
									if(bb_agaw.g_AGAW_Loader==34){
										bb_agaw.g_LoadImg(73,"parts_cluster",32,32,16);
										bb_agaw.g_LoadSFX(99);
									}else{
										if(bb_agaw.g_AGAW_Loader==35){
											bb_agaw.g_LoadImg(74,"parts_stars",32,32,16);
										}else{
											if(bb_agaw.g_AGAW_Loader==36){
												bb_agaw.g_LoadImg(80,"Buttons",64,64,16);
											}else{
												if(bb_agaw.g_AGAW_Loader==37){
													bb_agaw.g_LoadImg(90,"icons",128,128,16);
												}else{
													if(bb_agaw.g_AGAW_Loader==38){
														bb_agaw.g_LoadImg(91,"circle",256,256,4);
													}else{
														if(bb_agaw.g_AGAW_Loader==39){
															bb_agaw.g_LoadImg(69,"logo",1024,512,1);
														}else{
															if(bb_agaw.g_AGAW_Loader==40){
																bb_agaw.g_LoadImg(68,"menu",1024,1024,4);
															}else{
																if(bb_agaw.g_AGAW_Loader==41){
																	bb_agaw.g_LoadImg(81,"options",68,68,49);
																}else{
																	if(bb_agaw.g_AGAW_Loader==42){
																		bb_agaw.g_LoadImg(82,"scoreboard",256,256,1);
																	}else{
																		if(bb_agaw.g_AGAW_Loader==43){
																			bb_agaw.g_LoadImg(1,"gfx",20,20,36);
																		}else{
																			if(bb_agaw.g_AGAW_Loader==44){
																				bb_agaw.g_LoadSFX(1);
																			}else{
																				if(bb_agaw.g_AGAW_Loader==45){
																					bb_agaw.g_LoadSFX(2);
																				}else{
																					if(bb_agaw.g_AGAW_Loader==46){
																						bb_agaw.g_LoadSFX(3);
																					}else{
																						if(bb_agaw.g_AGAW_Loader==47){
																							bb_agaw.g_LoadSFX(4);
																						}else{
																							if(bb_agaw.g_AGAW_Loader==48){
																								bb_agaw.g_LoadSFX(5);
																							}else{
																								// At 61 the counter becomes 0 before the increment
																								// check below, so the increment is skipped and
																								// p_OnUpdate switches to the menu in the same frame.
																								if(bb_agaw.g_AGAW_Loader>60){
																									bb_agaw.g_AGAW_Loader=0;
																								}
																							}
																						}
																					}
																				}
																			}
																		}
																	}
																}
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		// The counter only moves while loading, so each frame of the loading screen is one stage.
		if(bb_agaw.g_AGAW_Loader>0){
			bb_agaw.g_AGAW_Loader+=1;
			// Holding MenuPos[10] at -64 means the menu background starts fully off screen when
			// loading ends and slides in from there.
			bb_agaw.g_AGAW_MenuPos[10]=-64;
		}
		bb_agaw.g_ResetDraw();
		// Oversized by 128 px on each side so the fill covers the screen edges whatever the draw
		// offset.
		bb_agaw.g_SetCol(180.0f,160.0f,120.0f,-100.0f);
		bb_agaw.g_Rect((float)(-128),(float)(-128),(float)(bb_agaw.g_jscrw+256),(float)(bb_agaw.g_jscrh+256),0.0f,0.0f);
		bb_agaw.g_ResetDraw();
		float t_cx=(float)(bb_agaw.g_jscrw/2)-239.85f;
		float t_cy=(float)(bb_agaw.g_jscrh/2)-239.85f;
		// Tiles are drawn only from stage 3 onward, after image 95 has been loaded at stage 2.
		if(bb_agaw.g_AGAW_Loader>2){
			bb_agaw.g_SetSize(0.5f,-37171.0f);
			// Logo tiles drop into place one by one as loading progresses
			for(t_x=0;t_x<=31;t_x=t_x+1){
				for(t_y=0;t_y<=31;t_y=t_y+1){
					// The lift falls as the stage rises and settles later for low rows and
					// right-hand columns. For x=0, y=0 at stage 3, u is 30-0-3=27, and the tile is
					// lifted 5*27*27=3645 px. The tile at x=31, y=0 is the last to land, at stage
					// 33.
					t_u=30.0f-((float)(t_y)-(float)(t_x)*0.3f)/4.0f-(float)(bb_agaw.g_AGAW_Loader);
					if(t_u<0.0f){
						t_u=0.0f;
					}
					// Squaring the remaining distance makes tiles drop fast at first and ease into
					// place.
					t_u*=t_u*5.0f;
					// Frame y*32+x picks the piece of the logo that belongs in that grid cell.
					bb_agaw.g_DrawImg(95,(float)(t_x)*15.99f+t_cx,(float)(t_y)*15.99f+t_cy-t_u,t_y*32+t_x);
				}
			}
		}
		bb_agaw.g_ResetDraw();
		String t_ftxt="";
		// The dot count on each side cycles 1, 2, 3, 4 as the stage advances, so the text pulses.
		t_ftxt=bb_agaw.g_rstr(t_ftxt,bb_agaw.g_AGAW_Loader%4+1,".")+"Loading"+bb_agaw.g_rstr(t_ftxt,bb_agaw.g_AGAW_Loader%4+1,".");
		bb_agaw.g_Text(bb_agaw.g_jscrw/2,bb_agaw.g_jscrh-64,t_ftxt,1.0f,1.0f,0.0f,0.0f);
		return 0;
	}
	/**
	 * Draws one text menu item, prefixed with "> " when t_is is 1, and returns g_MouseIn for its
	 * box. Any other t_is draws nothing and leaves the width at 0.
	 */
	public final int p_TBut(float t_dx,float t_dy,String t_txt,int t_is,int t_gap){
		int t_w=0;
		if(t_is==0){
			t_w=bb_agaw.g_Text(t_dx,t_dy,t_txt,0.0f,1.0f,0.0f,0.0f);
		}
		if(t_is==1){
			t_w=bb_agaw.g_Text(t_dx,t_dy,"> "+t_txt,0.0f,1.0f,0.0f,0.0f);
		}
		// The box runs from t_dx to the value g_Text returned, so that return is treated as a
		// right edge. With t_gap 48 the box is 40 px tall, from t_dy-20 to t_dy+20.
		return bb_agaw.g_MouseIn(t_dx,t_dy-(t_gap-8)/2,(float)(t_w)-t_dx,(float)(t_gap-8));
	}
	/**
	 * Draws a vertical list, moves the highlight by pointer or up/down keys, and returns the
	 * 1-based index of a chosen item, or -1 while nothing is chosen. It also sets g_AGAW_Levels to
	 * the item count, which p_SendScores and p_ManageOnline use as the number of boards.
	 */
	public final int p_Menu_Basic(String[] t_MenuSelections){
		bb_agaw.g_AGAW_Levels=bb_std_lang.length(t_MenuSelections);
		float t_dx=0.0f;
		float t_dy=0.0f;
		int t_n=0;
		int t_b=0;
		int t_Selected=-1;
		// Adds 32 per frame while the list shows; p_MainMenu subtracts 32 only while the main list
		// shows, so the triangles slide one way or the other.
		bb_agaw.g_AGAW_MenuPos[5]=(int)((float)(bb_agaw.g_AGAW_MenuPos[5])+32.0f);
		bb_agaw.g_ResetDraw();
		bb_agaw.g_AGAW_MenuPos[12]=bb_std_lang.length(t_MenuSelections);
		int t_gap=48;
		// Bottom-aligned: three items with a 48 px gap start 144 px above the screen bottom.
		t_dy=(float)(bb_agaw.g_jscrh-bb_std_lang.length(t_MenuSelections)*t_gap);
		for(t_n=0;t_n<=bb_std_lang.length(t_MenuSelections)-1;t_n=t_n+1){
			t_dx=0.25f*(float)(bb_agaw.g_jscrw);
			t_b=p_TBut(t_dx,t_dy,t_MenuSelections[t_n],(bb_agaw.g_AGAW_MenuPos[2]==t_n ? 1 : 0),t_gap);
			if(bb_agaw.g_AGAW_MenuPos[2]==t_n){
				// Key 10 on the highlighted row counts as a press of that row.
				if(bb_agaw.g_PlayKey(10,-2)!=0.0f){
					if(bb_agaw.g_kdis[0]==0){
						t_b=1;
					}
				}
			}
			t_dy+=(float)(t_gap);
			// A press on a row that is not highlighted only moves the highlight to it; choosing it
			// needs a further press.
			if(t_b==1){
				if(bb_agaw.g_AGAW_MenuPos[2]!=t_n){
					if(bb_agaw.g_kdis[0]==0){
						bb_agaw.g_AGAW_MenuPos[2]=t_n;
						bb_agaw.g_PlaySFX(98,-1.0f,1.0f,0.0f);
						bb_agaw.g_LockKeys();
					}
				}
			}
			// After the block above has moved the highlight, this test reads kdis[0] again, so
			// whether the same press also chooses the row depends on what g_LockKeys did to that
			// flag.
			if(t_b==1){
				if(bb_agaw.g_AGAW_MenuPos[2]==t_n){
					if(bb_agaw.g_kdis[0]==0){
						t_Selected=t_n+1;
						bb_agaw.g_PlaySFX(99,-1.0f,1.0f,0.0f);
						bb_agaw.g_LockKeys();
					}
				}
			}
		}
		// Key 0 moves the highlight up and key 8 moves it down, one step per unlatched press.
		if(bb_agaw.g_PlayKey(0,-2)!=0.0f){
			if(bb_agaw.g_kdis[0]==0){
				bb_agaw.g_AGAW_MenuPos[2]=bb_agaw.g_AGAW_MenuPos[2]-1;
				bb_agaw.g_LockKeys();
				bb_agaw.g_PlaySFX(98,-1.0f,1.0f,0.0f);
			}
		}
		if(bb_agaw.g_PlayKey(8,-2)!=0.0f){
			if(bb_agaw.g_kdis[0]==0){
				bb_agaw.g_AGAW_MenuPos[2]=bb_agaw.g_AGAW_MenuPos[2]+1;
				bb_agaw.g_LockKeys();
				bb_agaw.g_PlaySFX(98,-1.0f,1.0f,0.0f);
			}
		}
		// Unlike the main lists, this list wraps: up from the first item goes to the last, and
		// down from the last goes to the first.
		if(bb_agaw.g_AGAW_MenuPos[2]<0){
			bb_agaw.g_AGAW_MenuPos[2]=bb_std_lang.length(t_MenuSelections)-1;
		}
		if(bb_agaw.g_AGAW_MenuPos[2]>bb_std_lang.length(t_MenuSelections)-1){
			bb_agaw.g_AGAW_MenuPos[2]=0;
		}
		bb_agaw.g_ResetDraw();
		bb_agaw.g_Alpha(0.75f);
		// Icon button 11 and the back keys return to the main list by setting MenuPos[0] to 1.
		if(bb_agaw.g_Button(90,64.0f,64.0f,11)!=0){
			if(bb_agaw.g_kdis[0]==0){
				bb_agaw.g_LockKeys();
				bb_agaw.g_AGAW_MenuPos[0]=1;
				bb_agaw.g_PlaySFX(99,-1.0f,1.0f,0.0f);
			}
		}
		if((bb_agaw.g_PlayKey(11,-2)!=0.0f) || (bb_agaw.g_PlayKey(12,-2)!=0.0f) || (bb_agaw.g_PlayKey(20,-2)!=0.0f)){
			if(bb_agaw.g_kdis[0]==0){
				bb_agaw.g_LockKeys();
				bb_agaw.g_AGAW_MenuPos[0]=1;
				bb_agaw.g_PlaySFX(99,-1.0f,1.0f,0.0f);
			}
		}
		// Every action here needs kdis[0] to be 0, and this is the only place in the method that
		// clears it: when mdAll is 0 and none of the six keys read here is held.
		if(bb_agaw.g_mdAll==0){
			if(bb_agaw.g_PlayKey(0,-2)==0.0f){
				if(bb_agaw.g_PlayKey(8,-2)==0.0f){
					if(bb_agaw.g_PlayKey(10,-2)==0.0f){
						if(bb_agaw.g_PlayKey(11,-2)==0.0f){
							if(bb_agaw.g_PlayKey(12,-2)==0.0f){
								if(bb_agaw.g_PlayKey(20,-2)==0.0f){
									bb_agaw.g_kdis[0]=0;
								}
							}
						}
					}
				}
			}
		}
		// Example: choosing the third row returns 3. p_MainMenu passes any value above -1 on to
		// g_Goto.
		return t_Selected;
	}
	/**
	 * Main list used when names are not allowed: Start Game, Options, Credits, and Quit when
	 * g_HasQuit is 1. MenuPos[1] holds the highlighted row.
	 */
	public final int p_Menu_A(){
		bb_agaw.g_ResetDraw();
		int t_b1=0;
		int t_b2=0;
		int t_b3=0;
		int t_b4=0;
		// t_t is the highest valid row index: 2 without Quit, 3 with it.
		int t_t=2;
		int t_gap=48;
		// Bottom-aligned like p_Menu_Basic: four rows of 48 need 192 px, three need 144.
		int t_y=bb_agaw.g_jscrh-192;
		if(bb_agaw.g_HasQuit==0){
			t_y=bb_agaw.g_jscrh-144;
		}
		t_b1=p_TBut(0.25f*(float)(bb_agaw.g_jscrw),(float)(t_y),"Start Game",(bb_agaw.g_AGAW_MenuPos[1]==0 ? 1 : 0),t_gap);
		t_y+=t_gap;
		t_b2=p_TBut(0.25f*(float)(bb_agaw.g_jscrw),(float)(t_y),"Options",(bb_agaw.g_AGAW_MenuPos[1]==1 ? 1 : 0),t_gap);
		t_y+=t_gap;
		t_b3=p_TBut(0.25f*(float)(bb_agaw.g_jscrw),(float)(t_y),"Credits",(bb_agaw.g_AGAW_MenuPos[1]==2 ? 1 : 0),t_gap);
		t_y+=t_gap;
		if(bb_agaw.g_HasQuit==1){
			t_t=3;
			t_b4=p_TBut(0.25f*(float)(bb_agaw.g_jscrw),(float)(t_y),"Quit",(bb_agaw.g_AGAW_MenuPos[1]==3 ? 1 : 0),t_gap);
			t_y+=t_gap;
		}
		// A pointer press on a row that is not highlighted clears that row's flag and only moves
		// the highlight, so activating a row takes a press on the highlighted one.
		if(t_b1!=0){
			if(bb_agaw.g_AGAW_MenuPos[1]!=0){
				if(bb_agaw.g_kdis[0]==0){
					t_b1=0;
					bb_agaw.g_AGAW_MenuPos[1]=0;
					bb_agaw.g_LockKeys();
					bb_agaw.g_PlaySFX(98,-1.0f,1.0f,0.0f);
				}
			}
		}
		if(t_b2!=0){
			if(bb_agaw.g_AGAW_MenuPos[1]!=1){
				if(bb_agaw.g_kdis[0]==0){
					t_b2=0;
					bb_agaw.g_AGAW_MenuPos[1]=1;
					bb_agaw.g_LockKeys();
					bb_agaw.g_PlaySFX(98,-1.0f,1.0f,0.0f);
				}
			}
		}
		if(t_b3!=0){
			if(bb_agaw.g_AGAW_MenuPos[1]!=2){
				if(bb_agaw.g_kdis[0]==0){
					t_b3=0;
					bb_agaw.g_AGAW_MenuPos[1]=2;
					bb_agaw.g_LockKeys();
					bb_agaw.g_PlaySFX(98,-1.0f,1.0f,0.0f);
				}
			}
		}
		if(t_b4!=0){
			if(bb_agaw.g_AGAW_MenuPos[1]!=3){
				if(bb_agaw.g_kdis[0]==0){
					t_b4=0;
					bb_agaw.g_AGAW_MenuPos[1]=3;
					bb_agaw.g_LockKeys();
					bb_agaw.g_PlaySFX(98,-1.0f,1.0f,0.0f);
				}
			}
		}
		// Up and down stop at the ends rather than wrapping, using t_t as the bottom limit.
		if(bb_agaw.g_PlayKey(0,-2)!=0.0f){
			if(bb_agaw.g_AGAW_MenuPos[1]>0){
				if(bb_agaw.g_kdis[0]==0){
					bb_agaw.g_AGAW_MenuPos[1]=bb_agaw.g_AGAW_MenuPos[1]-1;
					bb_agaw.g_LockKeys();
					bb_agaw.g_PlaySFX(98,-1.0f,1.0f,0.0f);
				}
			}
		}
		if(bb_agaw.g_PlayKey(8,-2)!=0.0f){
			if(bb_agaw.g_AGAW_MenuPos[1]<t_t){
				if(bb_agaw.g_kdis[0]==0){
					bb_agaw.g_AGAW_MenuPos[1]=bb_agaw.g_AGAW_MenuPos[1]+1;
					bb_agaw.g_LockKeys();
					bb_agaw.g_PlaySFX(98,-1.0f,1.0f,0.0f);
				}
			}
		}
		// Key 10 activates whichever row is highlighted.
		if(bb_agaw.g_PlayKey(10,-2)!=0.0f){
			if(bb_agaw.g_AGAW_MenuPos[1]==0){
				t_b1=1;
			}
		}
		if(bb_agaw.g_PlayKey(10,-2)!=0.0f){
			if(bb_agaw.g_AGAW_MenuPos[1]==1){
				t_b2=1;
			}
		}
		if(bb_agaw.g_PlayKey(10,-2)!=0.0f){
			if(bb_agaw.g_AGAW_MenuPos[1]==2){
				t_b3=1;
			}
		}
		if(bb_agaw.g_PlayKey(10,-2)!=0.0f){
			if(bb_agaw.g_AGAW_MenuPos[1]==3){
				t_b4=1;
			}
		}
		// The same release latch as in p_Menu_Basic, over the four keys this menu reads.
		if(bb_agaw.g_mdAll==0){
			if(bb_agaw.g_PlayKey(0,-2)==0.0f){
				if(bb_agaw.g_PlayKey(8,-2)==0.0f){
					if(bb_agaw.g_PlayKey(10,-2)==0.0f){
						if(bb_agaw.g_PlayKey(11,-2)==0.0f){
							bb_agaw.g_kdis[0]=0;
						}
					}
				}
			}
		}
		if(t_b1!=0){
			if(bb_agaw.g_kdis[0]==0){
				bb_agaw.g_LockKeys();
				bb_agaw.g_PlaySFX(99,-1.0f,1.0f,0.0f);
				// MenuPos[0]=2 makes p_MainMenu show the difficulty list in place of this one.
				bb_agaw.g_AGAW_MenuPos[0]=2;
				bb_agaw.g_AGAW_MenuPos[3]=1;
			}
		}
		if(t_b2!=0){
			if(bb_agaw.g_kdis[0]==0){
				bb_agaw.g_LockKeys();
				bb_agaw.g_PlaySFX(99,-1.0f,1.0f,0.0f);
				// OptCred 1 makes p_OnUpdate show the options screen in place of the menu.
				bb_agaw.g_AGAW_OptCred=1;
				bb_agaw.g_AGAW_MenuPos[47]=128;
			}
		}
		if(t_b3!=0){
			if(bb_agaw.g_kdis[0]==0){
				bb_agaw.g_LockKeys();
				bb_agaw.g_PlaySFX(99,-1.0f,1.0f,0.0f);
				bb_agaw.g_AGAW_OptCred=2;
			}
		}
		if(t_b4!=0){
			if(bb_agaw.g_kdis[0]==0){
				bb_agaw.g_LockKeys();
				bb_agaw.g_PlaySFX(99,-1.0f,1.0f,0.0f);
				bb_std_lang.error("");
			}
		}
		return 0;
	}
	/**
	 * Same layout and input rules as p_Menu_A, plus a name row at index 1 that opens name entry;
	 * the gap is 40 px and t_t runs one higher.
	 */
	public final int p_Menu_A_Plus(){
		bb_agaw.g_ResetDraw();
		bb_agaw.g_SetSize(0.75f,-37171.0f);
		int t_b1=0;
		int t_b2=0;
		int t_b3=0;
		int t_b4=0;
		int t_b5=0;
		int t_t=3;
		int t_gap=40;
		// Five rows of 40 need 200 px and four need 160.
		int t_y=bb_agaw.g_jscrh-200;
		if(bb_agaw.g_HasQuit==0){
			t_y=bb_agaw.g_jscrh-160;
		}
		t_b1=p_TBut(0.25f*(float)(bb_agaw.g_jscrw),(float)(t_y),"Start Game",(bb_agaw.g_AGAW_MenuPos[1]==0 ? 1 : 0),t_gap);
		t_y+=t_gap;
		// The row label shows the current name, so the text changes once a name is entered.
		t_b2=p_TBut(0.25f*(float)(bb_agaw.g_jscrw),(float)(t_y),"Name - "+bb_agaw.g_MyName(),(bb_agaw.g_AGAW_MenuPos[1]==1 ? 1 : 0),t_gap);
		t_y+=t_gap;
		t_b3=p_TBut(0.25f*(float)(bb_agaw.g_jscrw),(float)(t_y),"Options",(bb_agaw.g_AGAW_MenuPos[1]==2 ? 1 : 0),t_gap);
		t_y+=t_gap;
		t_b4=p_TBut(0.25f*(float)(bb_agaw.g_jscrw),(float)(t_y),"Credits",(bb_agaw.g_AGAW_MenuPos[1]==3 ? 1 : 0),t_gap);
		t_y+=t_gap;
		if(bb_agaw.g_HasQuit==1){
			t_t=4;
			t_b5=p_TBut(0.25f*(float)(bb_agaw.g_jscrw),(float)(t_y),"Quit",(bb_agaw.g_AGAW_MenuPos[1]==4 ? 1 : 0),t_gap);
			t_y+=t_gap;
		}
		if(t_b1!=0){
			if(bb_agaw.g_AGAW_MenuPos[1]!=0){
				if(bb_agaw.g_kdis[0]==0){
					t_b1=0;
					bb_agaw.g_AGAW_MenuPos[1]=0;
					bb_agaw.g_LockKeys();
					bb_agaw.g_PlaySFX(98,-1.0f,1.0f,0.0f);
				}
			}
		}
		if(t_b2!=0){
			if(bb_agaw.g_AGAW_MenuPos[1]!=1){
				if(bb_agaw.g_kdis[0]==0){
					t_b2=0;
					bb_agaw.g_AGAW_MenuPos[1]=1;
					bb_agaw.g_LockKeys();
					bb_agaw.g_PlaySFX(98,-1.0f,1.0f,0.0f);
				}
			}
		}
		if(t_b3!=0){
			if(bb_agaw.g_AGAW_MenuPos[1]!=2){
				if(bb_agaw.g_kdis[0]==0){
					t_b3=0;
					bb_agaw.g_AGAW_MenuPos[1]=2;
					bb_agaw.g_LockKeys();
					bb_agaw.g_PlaySFX(98,-1.0f,1.0f,0.0f);
				}
			}
		}
		if(t_b4!=0){
			if(bb_agaw.g_AGAW_MenuPos[1]!=3){
				if(bb_agaw.g_kdis[0]==0){
					t_b4=0;
					bb_agaw.g_AGAW_MenuPos[1]=3;
					bb_agaw.g_LockKeys();
					bb_agaw.g_PlaySFX(98,-1.0f,1.0f,0.0f);
				}
			}
		}
		if(t_b5!=0){
			if(bb_agaw.g_AGAW_MenuPos[1]!=4){
				if(bb_agaw.g_kdis[0]==0){
					t_b5=0;
					bb_agaw.g_AGAW_MenuPos[1]=4;
					bb_agaw.g_LockKeys();
					bb_agaw.g_PlaySFX(98,-1.0f,1.0f,0.0f);
				}
			}
		}
		if(bb_agaw.g_PlayKey(0,-2)!=0.0f){
			if(bb_agaw.g_AGAW_MenuPos[1]>0){
				if(bb_agaw.g_kdis[0]==0){
					bb_agaw.g_AGAW_MenuPos[1]=bb_agaw.g_AGAW_MenuPos[1]-1;
					bb_agaw.g_LockKeys();
					bb_agaw.g_PlaySFX(98,-1.0f,1.0f,0.0f);
				}
			}
		}
		if(bb_agaw.g_PlayKey(8,-2)!=0.0f){
			if(bb_agaw.g_AGAW_MenuPos[1]<t_t){
				if(bb_agaw.g_kdis[0]==0){
					bb_agaw.g_AGAW_MenuPos[1]=bb_agaw.g_AGAW_MenuPos[1]+1;
					bb_agaw.g_LockKeys();
					bb_agaw.g_PlaySFX(98,-1.0f,1.0f,0.0f);
				}
			}
		}
		if(bb_agaw.g_PlayKey(10,-2)!=0.0f){
			if(bb_agaw.g_AGAW_MenuPos[1]==0){
				t_b1=1;
			}
		}
		if(bb_agaw.g_PlayKey(10,-2)!=0.0f){
			if(bb_agaw.g_AGAW_MenuPos[1]==1){
				t_b2=1;
			}
		}
		if(bb_agaw.g_PlayKey(10,-2)!=0.0f){
			if(bb_agaw.g_AGAW_MenuPos[1]==2){
				t_b3=1;
			}
		}
		if(bb_agaw.g_PlayKey(10,-2)!=0.0f){
			if(bb_agaw.g_AGAW_MenuPos[1]==3){
				t_b4=1;
			}
		}
		if(bb_agaw.g_PlayKey(10,-2)!=0.0f){
			if(bb_agaw.g_AGAW_MenuPos[1]==4){
				t_b5=1;
			}
		}
		if(bb_agaw.g_mdAll==0){
			if(bb_agaw.g_PlayKey(0,-2)==0.0f){
				if(bb_agaw.g_PlayKey(8,-2)==0.0f){
					if(bb_agaw.g_PlayKey(10,-2)==0.0f){
						if(bb_agaw.g_PlayKey(11,-2)==0.0f){
							bb_agaw.g_kdis[0]=0;
						}
					}
				}
			}
		}
		if(t_b1!=0){
			if(bb_agaw.g_kdis[0]==0){
				bb_agaw.g_LockKeys();
				bb_agaw.g_PlaySFX(99,-1.0f,1.0f,0.0f);
				bb_agaw.g_AGAW_MenuPos[0]=2;
				bb_agaw.g_AGAW_MenuPos[3]=1;
			}
		}
		if(t_b2!=0){
			if(bb_agaw.g_kdis[0]==0){
				bb_agaw.g_LockKeys();
				bb_agaw.g_PlaySFX(99,-1.0f,1.0f,0.0f);
				// OptCred 3 makes p_OnUpdate run g_EnterName; MenuPos[47] is set to 0 here and to
				// 128 for Options.
				bb_agaw.g_AGAW_OptCred=3;
				bb_agaw.g_AGAW_MenuPos[47]=0;
			}
		}
		if(t_b3!=0){
			if(bb_agaw.g_kdis[0]==0){
				bb_agaw.g_LockKeys();
				bb_agaw.g_PlaySFX(99,-1.0f,1.0f,0.0f);
				bb_agaw.g_AGAW_OptCred=1;
				bb_agaw.g_AGAW_MenuPos[47]=128;
			}
		}
		if(t_b4!=0){
			if(bb_agaw.g_kdis[0]==0){
				bb_agaw.g_LockKeys();
				bb_agaw.g_PlaySFX(99,-1.0f,1.0f,0.0f);
				bb_agaw.g_AGAW_OptCred=2;
			}
		}
		if(t_b5!=0){
			if(bb_agaw.g_kdis[0]==0){
				bb_agaw.g_LockKeys();
				bb_agaw.g_PlaySFX(99,-1.0f,1.0f,0.0f);
				bb_std_lang.error("");
			}
		}
		return 0;
	}
	/**
	 * Draws the animated menu screen and runs whichever list MenuPos[0] selects: 1 is the main
	 * list and 2 the difficulty list.
	 */
	public final int p_MainMenu(){
		bb_agaw.g_SetCLSCol(80,140,80,1.0f);
		// kdis[9] is cleared only while mdAll is 0.
		if(bb_agaw.g_mdAll==0){
			bb_agaw.g_kdis[9]=0;
		}
		// Read before the step below, so this frame draws with last frame's width; the value grows
		// by 4 per frame up to 140.
		int t_BarWide=bb_agaw.g_AGAW_MenuPos[10];
		if(bb_agaw.g_AGAW_MenuPos[10]<140){
			bb_agaw.g_AGAW_MenuPos[10]=bb_agaw.g_AGAW_MenuPos[10]+4;
		}
		if(bb_agaw.g_AGAW_MenuPos[10]>140){
			bb_agaw.g_AGAW_MenuPos[10]=140;
		}
		bb_agaw.g_ResetDraw();
		bb_agaw.g_SetSize(0.85f,-37171.0f);
		// Menu background pieces slide in from off screen
		int t_far=-(t_BarWide-140);
		if(t_far<0){
			t_far=0;
		}
		bb_agaw.g_DrawImg(68,bb_agaw.g_jscrw/2,bb_agaw.g_jscrh/2-t_far*8,0);
		// The thresholds 140, 120 and 100 stagger the arrivals: the piece at threshold 100 settles
		// first and the one at 140 last.
		t_far=-(t_BarWide-120);
		if(t_far<0){
			t_far=0;
		}
		bb_agaw.g_DrawImg(68,bb_agaw.g_jscrw/2-t_far*8,bb_agaw.g_jscrh/2,2);
		t_far=-(t_BarWide-100);
		if(t_far<0){
			t_far=0;
		}
		bb_agaw.g_DrawImg(68,bb_agaw.g_jscrw/2,bb_agaw.g_jscrh/2+t_far*8,1);
		bb_agaw.g_ResetDraw();
		int t_t=-1;
		if(bb_agaw.g_AGAW_MenuPos[0]==2){
			// The difficulty list returns 1, 2 or 3, passed to g_Goto with mode 11, which matches
			// the p_OnUpdate branch that calls p_GotoGame.
			t_t=p_Menu_Basic(new String[]{"Slow","Normal","Fast"});
		}
		if(t_t>-1){
			bb_agaw.g_Goto(11,t_t);
			bb_agaw.g_GuessControlMethod();
		}
		bb_agaw.g_ResetDraw();
		bb_agaw.g_SetRot(45.0f);
		bb_agaw.g_SetCol(100.0f,100.0f,0.0f,0.75f);
		// The triangles shift by twice the slide offset, so an offset of 0 draws them in place.
		int t_x=(int)(-(float)(bb_agaw.g_AGAW_MenuPos[5])*2.0f);
		bb_agaw.g_Triangle(t_x-124,-128.0f,bb_agaw.g_jscrw+132+t_x,bb_agaw.g_jscrh+128,t_x-124,bb_agaw.g_jscrh+128);
		bb_agaw.g_SetCol(100.0f,50.0f,0.0f,-100.0f);
		bb_agaw.g_Triangle(-128-t_x,-128.0f,bb_agaw.g_jscrw+516-384-t_x,-128.0f,bb_agaw.g_jscrw+516-384-t_x,bb_agaw.g_jscrh+128);
		bb_agaw.g_ResetDraw();
		if(bb_agaw.g_AGAW_MenuPos[0]==1){
			if(bb_agaw.g_AGAW_AllowName==0){
				p_Menu_A();
			}
			if(bb_agaw.g_AGAW_AllowName==1){
				p_Menu_A_Plus();
			}
			bb_agaw.g_AGAW_MenuPos[5]=(int)((float)(bb_agaw.g_AGAW_MenuPos[5])-32.0f);
		}
		// Keeps the offset between 0 and the screen width whichever list is moving it.
		if(bb_agaw.g_AGAW_MenuPos[5]<0){
			bb_agaw.g_AGAW_MenuPos[5]=0;
		}
		if(bb_agaw.g_AGAW_MenuPos[5]>bb_agaw.g_jscrw){
			bb_agaw.g_AGAW_MenuPos[5]=bb_agaw.g_jscrw;
		}
		bb_agaw.g_ResetDraw();
		if(bb_agaw.g_AGAW_Orientation==0){
			bb_agaw.g_SetSize(0.4f,-37171.0f);
			// t_far still holds the third piece's value, so the logo descends with that piece.
			bb_agaw.g_DrawImg(69,bb_agaw.g_jscrw/2,128-t_far*8,0);
		}
		if(bb_agaw.g_AGAW_Orientation==1){
			bb_agaw.g_SetSize(0.35f,-37171.0f);
			bb_agaw.g_DrawImg(69,bb_agaw.g_jscrw/2,160-t_far*8,0);
		}
		bb_agaw.g_SetSize(1.0f,-37171.0f);
		bb_agaw.g_DrawImg(90,(float)(bb_agaw.g_jscrw-64),48.0f,10);
		// The scoreboard x follows the same slide value as the triangles.
		bb_agaw.g_Draw_Scoreboard((float)(t_x+64)+(float)(bb_agaw.g_jscrw)*3.0f,(float)(bb_agaw.g_jscrh-190));
		bb_agaw.g_ResetDraw();
		bb_agaw.g_SetSize(0.4f,-37171.0f);
		bb_agaw.g_Text(bb_agaw.g_jscrw-4,bb_agaw.g_jscrh-4,"This game is Somebody's fault!   ",2.0f,2.0f,0.0f,0.0f);
		return 0;
	}
	/**
	 * Runs once at the end of a game: returns to the menu, inserts the score plr[50] into the
	 * current board, records it as the latest score, saves, and sometimes submits.
	 */
	public final int p_GotoMenu(){
		bb_agaw.g_Goto(0,-1);
		bb_agaw.g_StopTune();
		bb_agaw.g_LockKeys();
		bb_agaw.g_AGAW_LastRank=-1;
		bb_agaw.g_AGAW_LastPlay=bb_agaw.g_AGAW_GameType;
		// Each board spans 20 ints from GameType*20: 0-4 are the top five scores, 5-9 the latest
		// five, and 10-14 the values stored beside the top five.
		int t_board=bb_agaw.g_AGAW_GameType*20;
		int t_placed=-1;
		// Finds the first slot whose score is strictly lower than the new one. A tie does not
		// displace, and the rank stays -1 when all five are higher or equal.
		for(int t_t=0;t_t<=4;t_t=t_t+1){
			if(t_placed==-1){
				if(bb_agaw.g_AGAW_Score[t_board+t_t]<bb_agaw.g_plr[50]){
					t_placed=t_t;
				}
			}
		}
		bb_agaw.g_AGAW_LastRank=t_placed;
		if(t_placed>-1){
			// Moves lower entries and their paired values down one place. With scores
			// 500,400,300,200,100 and a new 350, the rank is 2 and the list becomes
			// 500,400,350,300,200.
			for(int t_t2=4;t_t2>=t_placed+1;t_t2=t_t2+-1){
				bb_agaw.g_AGAW_Score[t_board+t_t2]=bb_agaw.g_AGAW_Score[t_t2-1+t_board];
				bb_agaw.g_AGAW_Score[t_board+t_t2+10]=bb_agaw.g_AGAW_Score[t_t2-1+t_board+10];
			}
			bb_agaw.g_AGAW_Score[t_board+t_placed]=(int)(bb_agaw.g_plr[50]);
			bb_agaw.g_AGAW_Score[t_board+t_placed+10]=(int)(bb_agaw.g_plr[52]);
		}
		// Shift the recent-scores list along and record this game's score
		for(int t_t3=4;t_t3>=1;t_t3=t_t3+-1){
			bb_agaw.g_AGAW_Score[t_board+5+t_t3]=bb_agaw.g_AGAW_Score[t_board+4+t_t3];
		}
		bb_agaw.g_AGAW_Score[t_board+5]=(int)(bb_agaw.g_plr[50]);
		// Set[5] counts finished games and decides, below, when scores are sent.
		bb_agaw.g_AGAW_Set[5]=bb_agaw.g_AGAW_Set[5]+1;
		// Sends after the 1st, 6th, 11th and every fifth game after that, and after any game that
		// makes first place.
		if(bb_agaw.g_AGAW_Set[5]%5==1 || t_placed==0){
			p_SendScores(0);
		}
		// Saved after the board change, whether or not anything was sent.
		bb_agaw.g_Save();
		return 0;
	}
	/**
	 * Picks a random subject line: t_spam 0 chooses from the good list and 1 from the spam list.
	 * The chosen text is broken into falling letters by p_Game.
	 */
	public final String p_ReadEmail(int t_spam){
		String t_msg="";
		// Each possible value selects its subject through a nested chain, and a value with no
		// branch of its own falls through to the innermost else.
		int t_r=bb_agaw.g_Rand(0.0f,50.0f);
		if(t_spam==0){
			if(t_r==0){
				t_msg="Someone Retweeted You";
			}else{
				if(t_r==1){
					t_msg="Somebody posted on Facebook";
				}else{
					if(t_r==2){
						t_msg="Somebody replied on Facebook";
					}else{
						if(t_r==3){
							t_msg="You have 1,248 updates on LinkedIn";
						}else{
							if(t_r==4){
								t_msg="I like Cats";
							}else{
								if(t_r==5){
									t_msg="Here is a Cat photo";
								}else{
									if(t_r==6){
										t_msg="My Silly Dog";
									}else{
										if(t_r==7){
											t_msg="Haha.  LOL";
										}else{
											if(t_r==8){
												t_msg="I found this.";
											}else{
												if(t_r==10){
													t_msg="Is this real?";
												}else{
													if(t_r==11){
														t_msg="I'm in town";
													}else{
														if(t_r==12){
															t_msg="Should I buy this?";
														}else{
															if(t_r==13){
																t_msg="Zelda is Awesome";
															}else{
																if(t_r==14){
																	t_msg="Can't wait for Sonic";
																}else{
																	if(t_r==15){
																		t_msg="I think I broke it.";
																	}else{
																		if(t_r==16){
																			t_msg="Is Insurance worth it?";
																		}else{
																			if(t_r==17){
																				t_msg="My experience with this.";
																			}else{
																				if(t_r==18){
																					t_msg="How do I Jailbreak?";
																				}else{
																					if(t_r==19){
																						t_msg="Nintendo News";
																					}else{
																						if(t_r==20){
																							t_msg="Nice!!";
																						}else{
																							if(t_r==21){
																								t_msg="New NES/Famicom book";
																							}else{
																								if(t_r==22){
																									t_msg="Question!";
																								}else{
																									if(t_r==23){
																										t_msg="Traffic is Awful";
																									}else{
																										if(t_r==24){
																											t_msg="Android File Explorer?";
																										}else{
																											if(t_r==25){
																												t_msg="What is this game like?";
																											}else{
																												if(t_r==26){
																													t_msg="Should I buy one?";
																												}else{
																													if(t_r==27){
																														t_msg="Comment on Your Blog";
																													}else{
																														if(t_r==28){
																															t_msg="Comment on YouTube";
																														}else{
																															if(t_r==29){
																																t_msg="The Chicken Report";
																															}else{
																																if(t_r==30){
																																	t_msg="Microsoft are idiots!";
																																}else{
																																	if(t_r==31){
																																		t_msg="Your Password has been Changed";
																																	}else{
																																		if(t_r==32){
																																			t_msg="Forgot your Password?";
																																		}else{
																																			if(t_r==33){
																																				t_msg="Keyboard Usage";
																																			}else{
																																				if(t_r==34){
																																					t_msg="I need a holiday.";
																																				}else{
																																					if(t_r==35){
																																						t_msg="Have you tried this?";
																																					}else{
																																						if(t_r==36){
																																							t_msg="A Game Idea";
																																						}else{
																																							if(t_r==37){
																																								t_msg="How is the new game?";
																																							}else{
																																								if(t_r==38){
																																									t_msg="(no subject)";
																																								}else{
																																									if(t_r==39){
																																										t_msg="'sup?";
																																									}else{
																																										if(t_r==40){
																																											t_msg="Confirmation of your Order";
																																										}else{
																																											if(t_r==41){
																																												t_msg="Zeldaaaaaaaa";
																																											}else{
																																												if(t_r==42){
																																													t_msg="Which Sponge Should I Use?";
																																												}else{
																																													if(t_r==43){
																																														t_msg="What are you eating?";
																																													}else{
																																														if(t_r==44){
																																															t_msg="My camera is broken";
																																														}else{
																																															if(t_r==45){
																																																t_msg="Today's Hello";
																																															}else{
																																																if(t_r==46){
																																																	t_msg="I read about this";
																																																}else{
																																																	if(t_r==47){
																																																		t_msg="Five Years On";
																																																	}else{
																																																		if(t_r==48){
																																																			t_msg="Your Order has been Dispatched";
																																																		}else{
																																																			if(t_r==49){
																																																				t_msg="Somebody is now Following you";
																																																			}else{
																																																				if(t_r==50){
																																																					t_msg="Which one should I buy?";
																																																				}else{
																																																					t_msg="Hello from Mum";
																																																				}
																																																			}
																																																		}
																																																	}
																																																}
																																															}
																																														}
																																													}
																																												}
																																											}
																																										}
																																									}
																																								}
																																							}
																																						}
																																					}
																																				}
																																			}
																																		}
																																	}
																																}
																															}
																														}
																													}
																												}
																											}
																										}
																									}
																								}
																							}
																						}
																					}
																				}
																			}
																		}
																	}
																}
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		//The Bad Emails
		if(t_spam==1){
			if(t_r==0){
				t_msg="Enjoy your free Sunbed";
			}else{
				if(t_r==1){
					t_msg="Outstanding Web Presence";
				}else{
					if(t_r==2){
						t_msg="Win John Lewis Vouchers";
					}else{
						if(t_r==3){
							t_msg="EuroMillions Rollover!";
						}else{
							if(t_r==4){
								t_msg="Boost your Business";
							}else{
								if(t_r==5){
									t_msg="Great New Mobile Game";
								}else{
									if(t_r==6){
										t_msg="Please Contact Us";
									}else{
										if(t_r==7){
											t_msg="Private Invitation";
										}else{
											if(t_r==8){
												t_msg="Returned Email Message";
											}else{
												if(t_r==10){
													t_msg="Congrats!  You Win a Voucher";
												}else{
													if(t_r==11){
														t_msg="Two Courses for One";
													}else{
														if(t_r==12){
															t_msg="Walmart Reward";
														}else{
															if(t_r==13){
																t_msg="Free Tesco Vouchers";
															}else{
																if(t_r==14){
																	t_msg="Increase Organic Traffic";
																}else{
																	if(t_r==15){
																		t_msg="Confirm Your £100 Giftcard";
																	}else{
																		if(t_r==16){
																			t_msg="This is a Superb App";
																		}else{
																			if(t_r==17){
																				t_msg="Your Creative Work";
																			}else{
																				if(t_r==18){
																					t_msg="Attn; Beneficiary";
																				}else{
																					if(t_r==19){
																						t_msg="A Little Touch of Wildness";
																					}else{
																						if(t_r==20){
																							t_msg="Promote Your App";
																						}else{
																							if(t_r==21){
																								t_msg="ATM Package Delivery Notice";
																							}else{
																								if(t_r==22){
																									t_msg="Amazon Delivery Notice";
																								}else{
																									if(t_r==23){
																										t_msg="What Kind of Adult Are You?";
																									}else{
																										if(t_r==24){
																											t_msg="Higher Revenue From Your Site";
																										}else{
																											if(t_r==25){
																												t_msg="Advantages of App Development";
																											}else{
																												if(t_r==26){
																													t_msg="Don't miss Happy Hour";
																												}else{
																													if(t_r==27){
																														t_msg="I am a Nigerian Prince";
																													}else{
																														if(t_r==28){
																															t_msg="Amazing Marketing Tips";
																														}else{
																															if(t_r==29){
																																t_msg="PLAY naughty GAMES";
																															}else{
																																if(t_r==30){
																																	t_msg="Get 10% more Downloads";
																																}else{
																																	if(t_r==31){
																																		t_msg="Get REAL Reviews for your App";
																																	}else{
																																		if(t_r==32){
																																			t_msg="Your £1,000 TESCO gift card";
																																		}else{
																																			if(t_r==33){
																																				t_msg="New Phone has Arrived";
																																			}else{
																																				if(t_r==34){
																																					t_msg="Expand Online Presence";
																																				}else{
																																					if(t_r==35){
																																						t_msg="20% off - Early Bird Sale";
																																					}else{
																																						if(t_r==36){
																																							t_msg="Seriously, get this voucher!";
																																						}else{
																																							if(t_r==37){
																																								t_msg="Russian Women Online";
																																							}else{
																																								if(t_r==38){
																																									t_msg="You Have 1 New Message";
																																								}else{
																																									if(t_r==39){
																																										t_msg="Your FUND has Been Released";
																																									}else{
																																										if(t_r==40){
																																											t_msg="Generate Online Leads";
																																										}else{
																																											if(t_r==41){
																																												t_msg="(no subject)";
																																											}else{
																																												if(t_r==42){
																																													t_msg="P3N15 EN14R6EM3NT";
																																												}else{
																																													if(t_r==43){
																																														t_msg="Content Strategy";
																																													}else{
																																														if(t_r==44){
																																															t_msg="Managing Your Personal Finances";
																																														}else{
																																															if(t_r==45){
																																																t_msg="FedEx Interational N7636";
																																															}else{
																																																if(t_r==46){
																																																	t_msg="Western Union Money Transfer";
																																																}else{
																																																	if(t_r==47){
																																																		t_msg="Contribute To Your Site?";
																																																	}else{
																																																		if(t_r==48){
																																																			t_msg="Gamer Quiz - Rewards";
																																																		}else{
																																																			if(t_r==49){
																																																				t_msg="I NEED TO DISCUSS WITH YOU";
																																																			}else{
																																																				if(t_r==50){
																																																					t_msg="7428456";
																																																				}else{
																																																					t_msg="Enjoy Find The Girl You Want";
																																																				}
																																																			}
																																																		}
																																																	}
																																																}
																																															}
																																														}
																																													}
																																												}
																																											}
																																										}
																																									}
																																								}
																																							}
																																						}
																																					}
																																				}
																																			}
																																		}
																																	}
																																}
																															}
																														}
																													}
																												}
																											}
																										}
																									}
																								}
																							}
																						}
																					}
																				}
																			}
																		}
																	}
																}
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		// The caller spawns one letter object per character above code 31, so an empty result
		// spawns nothing.
		return t_msg;
	}
	/**
	 * One frame of play: scrolls the background, moves the player, spawns and moves emails, shots
	 * and letters in g_obj, resolves hits and catches, and calls g_EndGame once lives run out.
	 */
	public final int p_Game(){
		bb_agaw.g_SetCLSCol(0,30,0,1.0f);
		int t_n=0;
		int t_i=0;
		int t_f=0;
		int t_fi=0;
		int t_fn=0;
		int t_fx=0;
		int t_fy=0;
		int t_s=0;
		String t_ftxt="";
		// The speed is read once per frame, so a rise during this frame applies from the next one.
		float t_spd=bb_agaw.g_plr[57];
		int t_u=0;
		int t_m=0;
		int t_f1=0;
		bb_agaw.g_ResetDraw();
		bb_agaw.g_SetSize(1.0f,-37171.0f);
		bb_agaw.g_Alpha(0.25f);
		// Example: with plr[68] at 0 the three copies sit at x 1500, 476 and -548; the value grows
		// by 0.25 per frame and wraps every 3072.
		bb_agaw.g_plr[68]=bb_agaw.g_plr[68]+0.25f;
		float t_dx=0.0f;
		float t_dy=0.0f;
		int t_x=0;
		for(t_x=0;t_x<=2;t_x=t_x+1){
			t_dx=((float)(t_x*1024)+bb_agaw.g_plr[68])%3072.0f;
			t_dx=1500.0f-t_dx;
			bb_agaw.g_DrawImg(68,t_dx,(float)(bb_agaw.g_jscrh/2),0);
		}
		bb_agaw.g_ResetDraw();
		bb_agaw.g_DoStars(0.0f,4.0f,1,0.3f);
		bb_agaw.g_SetCol(0.0f,80.0f,0.0f,0.7f);
		bb_agaw.g_Rect(-256.0f,(float)(bb_agaw.g_jscrh-64),(float)(bb_agaw.g_jscrw+512),32.0f,0.0f,0.0f);
		bb_agaw.g_SetCol(0.0f,255.0f,0.0f,0.7f);
		bb_agaw.g_Line(-256.0f,(float)(bb_agaw.g_jscrh-64),(float)(bb_agaw.g_jscrw+256),(float)(bb_agaw.g_jscrh-64));
		bb_agaw.g_Line(-256.0f,(float)(bb_agaw.g_jscrh-32),(float)(bb_agaw.g_jscrw+256),(float)(bb_agaw.g_jscrh-32));
		// Stays in [-32, 32): each time it passes -32 it jumps up by 64, so the floor lines appear
		// to scroll without end.
		bb_agaw.g_plr[55]=bb_agaw.g_plr[55]-t_spd;
		if(bb_agaw.g_plr[55]<-32.0f){
			bb_agaw.g_plr[55]=bb_agaw.g_plr[55]+64.0f;
		}
		for(t_x=-12;t_x<=12;t_x=t_x+1){
			// Lines are spaced 64 px at the upper edge and 80 px at the lower edge and move 1.25
			// times faster there, which gives the floor its slant.
			t_dx=(float)(t_x*64)+bb_agaw.g_plr[55]+(float)(bb_agaw.g_jscrw/2);
			t_dy=(float)(t_x*80)+bb_agaw.g_plr[55]*1.25f+(float)(bb_agaw.g_jscrw/2);
			bb_agaw.g_Line(t_dx,(float)(bb_agaw.g_jscrh-64),t_dy,(float)(bb_agaw.g_jscrh-32));
			bb_agaw.g_Line(t_dy,(float)(bb_agaw.g_jscrh-32),t_dy,(float)(bb_agaw.g_jscrh+128));
		}
		t_s=7;
		// The player frame alternates between 7 and 8 every 300 ms.
		if(bb_app.g_Millisecs()%600<300){
			t_s+=1;
		}
		bb_agaw.g_ResetDraw();
		bb_agaw.g_SetSize(2.0f,-37171.0f);
		// Steering and the leftward drift of half the speed only apply while lives are above -1.
		if(bb_agaw.g_plr[54]>-1.0f){
			bb_agaw.g_plr[1]=bb_agaw.g_plr[1]+bb_agaw.g_ControlX(-1,0)*6.0f;
			bb_agaw.g_plr[1]=bb_agaw.g_plr[1]-0.5f*t_spd;
		}
		// The player is kept between x=32 and 128 px short of the right edge.
		if(bb_agaw.g_plr[1]<32.0f){
			bb_agaw.g_plr[1]=32.0f;
		}
		if(bb_agaw.g_plr[1]>bb_agaw.g_jscrw-128){
			bb_agaw.g_plr[1]=(float)(bb_agaw.g_jscrw-128);
		}
		// Gravity adds 0.35 per frame while key 10 is held and 1.2 otherwise. A -20 jump therefore
		// rises about 340 px when held and about 100 px when released at once.
		bb_agaw.g_plr[2]=bb_agaw.g_plr[2]+bb_agaw.g_plr[4]*0.6f;
		bb_agaw.g_plr[4]=bb_agaw.g_plr[4]+0.35f;
		if(bb_agaw.g_PlayKey(10,-2)==0.0f){
			bb_agaw.g_plr[4]=bb_agaw.g_plr[4]+0.85f;
		}
		// Landing sets plr[7] to 2; after the step below it reads 1 while on the ground and falls
		// to 0 or less in the air, so jumps start only from the ground.
		if(bb_agaw.g_plr[2]>bb_agaw.g_jscrh-64){
			bb_agaw.g_plr[2]=(float)(bb_agaw.g_jscrh-64);
			bb_agaw.g_plr[4]=0.0f;
			bb_agaw.g_plr[7]=2.0f;
		}
		bb_agaw.g_plr[7]=bb_agaw.g_plr[7]-1.0f;
		// kdis[0] is cleared when key 10 is released and set on a jump, so each jump needs a fresh
		// press.
		if(bb_agaw.g_PlayKey(10,-2)==0.0f){
			bb_agaw.g_kdis[0]=0;
		}
		if(bb_agaw.g_kdis[0]==0){
			if(bb_agaw.g_PlayKey(10,-2)!=0.0f){
				if(bb_agaw.g_plr[54]>-1.0f){
					if(bb_agaw.g_plr[7]>0.0f){
						bb_agaw.g_plr[7]=0.0f;
						bb_agaw.g_plr[4]=-20.0f;
						bb_agaw.g_kdis[0]=1;
						bb_agaw.g_PlaySFX(5,-1.0f,1.0f,0.0f);
					}
				}
			}
		}
		// kdis[1] works the same way for key 11, giving one shot per press and none when the pool
		// has no free slot.
		if(bb_agaw.g_PlayKey(11,-2)==0.0f){
			bb_agaw.g_kdis[1]=0;
		}
		t_f=bb_agaw.g_FreeObj(250,10);
		if(bb_agaw.g_PlayKey(11,-2)!=0.0f){
			if(bb_agaw.g_kdis[1]<1){
				if(bb_agaw.g_plr[54]>-1.0f){
					if(t_f>-1){
						bb_agaw.g_kdis[1]+=1;
						// A shot is type 501 placed 16 px above the player.
						bb_agaw.g_obj[t_f]=501.0f;
						bb_agaw.g_obj[t_f+1]=bb_agaw.g_plr[1];
						bb_agaw.g_obj[t_f+2]=bb_agaw.g_plr[2]-16.0f;
						bb_agaw.g_PlaySFX(1,-1.0f,1.0f,0.0f);
					}
				}
			}
		}
		if(bb_agaw.g_plr[54]>-1.0f){
			bb_agaw.g_DrawImg(1,bb_agaw.g_plr[1],bb_agaw.g_plr[2],t_s);
		}
		// The companion sprite closes two thirds of the x gap each frame and one sixth of the y
		// gap. For example, 60 px below its target it moves up 10 px.
		bb_agaw.g_plr[11]=bb_agaw.g_plr[11]-(bb_agaw.g_plr[11]-(bb_agaw.g_plr[1]+0.5f))/1.5f;
		bb_agaw.g_plr[12]=bb_agaw.g_plr[12]-(bb_agaw.g_plr[12]-(bb_agaw.g_plr[2]-14.0f))/6.0f;
		// When the target is higher than the companion, it snaps straight to it, so it lags only
		// while moving down.
		if(bb_agaw.g_plr[2]-14.0f<bb_agaw.g_plr[12]){
			bb_agaw.g_plr[12]=bb_agaw.g_plr[2]-14.0f;
		}
		if(bb_agaw.g_plr[54]>-1.0f){
			bb_agaw.g_DrawImg(1,bb_agaw.g_plr[11],bb_agaw.g_plr[12],2);
		}
		bb_agaw.g_ResetDraw();
		t_f=bb_agaw.g_FreeObj(250,10);
		bb_agaw.g_plr[56]=bb_agaw.g_plr[56]-1.0f;
		if(t_f>-1){
			// Spawn interval: the wait resets to plr[66], which then shrinks by 0.25 per spawn
			// down to 50. From 90 that floor is reached after 160 emails.
			if(bb_agaw.g_plr[56]<1.0f){
				bb_agaw.g_plr[56]=bb_agaw.g_plr[66];
				bb_agaw.g_plr[66]=bb_agaw.g_plr[66]-0.25f;
				if(bb_agaw.g_plr[66]<50.0f){
					bb_agaw.g_plr[66]=50.0f;
				}
				// Type 502 is a good email and 503 spam.
				bb_agaw.g_obj[t_f]=bb_agaw.g_Rand(502.0f,503.0f);
				bb_agaw.g_obj[t_f+9]=0.0f;
				// The first two emails are a fixed "READ" / "DELETE" tutorial pair
				if(bb_agaw.g_plr[67]==1.0f){
					bb_agaw.g_obj[t_f]=502.0f;
					bb_agaw.g_plr[56]=240.0f;
					bb_agaw.g_obj[t_f+9]=1.0f;
				}
				if(bb_agaw.g_plr[67]==2.0f){
					bb_agaw.g_obj[t_f]=503.0f;
					bb_agaw.g_plr[56]=240.0f;
					bb_agaw.g_obj[t_f+9]=2.0f;
				}
				// Counts spawns, so only the first two get the fixed types and the 240-frame wait.
				bb_agaw.g_plr[67]=bb_agaw.g_plr[67]+1.0f;
				// Each email enters 128 px past the right edge, moving left at 2 px per unit of
				// speed.
				bb_agaw.g_obj[t_f+1]=(float)(bb_agaw.g_jscrw+128);
				bb_agaw.g_obj[t_f+2]=bb_random.g_Rnd2((float)(bb_agaw.g_jscrh-400),(float)(bb_agaw.g_jscrh-128));
				bb_agaw.g_obj[t_f+3]=-2.0f;
				bb_agaw.g_obj[t_f+4]=0.0f;
				// On screens under 432 px tall the random range can dip below 32, so y is held at
				// 32 or more.
				if(bb_agaw.g_obj[t_f+2]<32.0f){
					bb_agaw.g_obj[t_f+2]=32.0f;
				}
				bb_agaw.g_obj[t_f+5]=bb_agaw.g_Rand(0.0f,360.0f);
				bb_agaw.g_obj[t_f+6]=bb_random.g_Rnd2(-2.0f,2.0f);
			}
		}
		// Object types: below 500 a falling letter, 501 a shot, 502/503 an incoming good/spam email,
		// 514/515 an email flying off after being dealt with
		for(t_n=0;t_n<=250;t_n=t_n+1){
			// Each slot is 10 floats at t_n*10: type, x, y, x speed, y speed, angle, spin, and at
			// offset 9 the tutorial label.
			t_i=t_n*10;
			if(bb_agaw.g_obj[t_i]>0.0f){
				if(bb_agaw.g_obj[t_i]<500.0f){
					// Letters start with a y speed of -12 and only move once it is positive, so
					// they hang for roughly 60 frames before they fall and spin.
					bb_agaw.g_obj[t_i+4]=bb_agaw.g_obj[t_i+4]+bb_random.g_Rnd2(0.1f,0.3f);
					if(bb_agaw.g_obj[t_i+4]>0.0f){
						bb_agaw.g_obj[t_i+2]=bb_agaw.g_obj[t_i+2]+bb_agaw.g_obj[t_i+4];
						bb_agaw.g_obj[t_i+5]=bb_agaw.g_obj[t_i+5]+bb_agaw.g_obj[t_i+6];
					}
					bb_agaw.g_AGAW_DrawStyle[6]=bb_agaw.g_obj[t_i+5];
					bb_agaw.g_AGAW_DrawStyle[4]=0.25f;
					bb_agaw.g_AGAW_DrawStyle[5]=0.25f;
					bb_agaw.g_Text(bb_agaw.g_obj[t_i+1],bb_agaw.g_obj[t_i+2],String.valueOf((char)((int)bb_agaw.g_obj[t_i])),1.0f,1.0f,0.0f,0.0f);
					if(bb_agaw.g_obj[t_i+2]>bb_agaw.g_jscrh+128){
						bb_agaw.g_obj[t_i]=0.0f;
					}
				}
			}
			if(bb_agaw.g_obj[t_i]==501.0f){
				// Shots fly right at 16 px per unit of speed and are freed 256 px past the right
				// edge.
				bb_agaw.g_obj[t_i+1]=bb_agaw.g_obj[t_i+1]+16.0f*t_spd;
				if(bb_agaw.g_obj[t_i+1]>bb_agaw.g_jscrw+256){
					bb_agaw.g_obj[t_i]=0.0f;
				}
				bb_agaw.g_AGAW_DrawStyle[6]=0.0f;
				bb_agaw.g_AGAW_DrawStyle[4]=4.0f;
				bb_agaw.g_AGAW_DrawStyle[5]=1.0f;
				bb_agaw.g_DrawImg(1,bb_agaw.g_obj[t_i+1],bb_agaw.g_obj[t_i+2],3);
			}
			// 514 rises and 515 falls, but only after the y speed, which live emails hold at -10,
			// has climbed past 0: about 50 frames of pause.
			if(bb_agaw.g_obj[t_i]==514.0f || bb_agaw.g_obj[t_i]==515.0f){
				bb_agaw.g_obj[t_i+4]=bb_agaw.g_obj[t_i+4]+0.2f;
				if(bb_agaw.g_obj[t_i+4]>0.0f){
					if(bb_agaw.g_obj[t_i]==515.0f){
						bb_agaw.g_obj[t_i+2]=bb_agaw.g_obj[t_i+2]+bb_agaw.g_obj[t_i+4];
					}
				}
				if(bb_agaw.g_obj[t_i+4]>0.0f){
					if(bb_agaw.g_obj[t_i]==514.0f){
						bb_agaw.g_obj[t_i+2]=bb_agaw.g_obj[t_i+2]-bb_agaw.g_obj[t_i+4];
					}
				}
				bb_agaw.g_AGAW_DrawStyle[6]=0.0f;
				bb_agaw.g_AGAW_DrawStyle[4]=2.0f;
				bb_agaw.g_AGAW_DrawStyle[5]=2.0f;
				// Frames are type minus 502: 0 and 1 for live emails, 12 and 13 for these two
				// outcomes.
				bb_agaw.g_DrawImg(1,bb_agaw.g_obj[t_i+1],bb_agaw.g_obj[t_i+2],(int)(bb_agaw.g_obj[t_i]-502.0f));
				// A fallen 515 lowers plr[51], which nothing else in this file reads.
				if(bb_agaw.g_obj[t_i+2]>bb_agaw.g_jscrh+128){
					bb_agaw.g_plr[51]=bb_agaw.g_plr[51]-1.0f;
					bb_agaw.g_obj[t_i]=0.0f;
				}
				// A risen 514 calls g_Gimme and adds 0.05 to speed; ten of them take Normal from
				// 1.3 to 1.8.
				if(bb_agaw.g_obj[t_i+2]<-128.0f){
					bb_agaw.g_Gimme(10,-3717.0f,-3717.0f,1);
					bb_agaw.g_obj[t_i]=0.0f;
					bb_agaw.g_plr[57]=bb_agaw.g_plr[57]+0.05f;
				}
			}
			if(bb_agaw.g_obj[t_i]==502.0f || bb_agaw.g_obj[t_i]==503.0f){
				bb_agaw.g_obj[t_i+1]=bb_agaw.g_obj[t_i+1]+bb_agaw.g_obj[t_i+3]*t_spd;
				bb_agaw.g_obj[t_i+5]=bb_agaw.g_obj[t_i+5]+bb_agaw.g_obj[t_i+6]*t_spd;
				// Pins the y speed at -10 so that, once dealt with, the email pauses before
				// moving.
				bb_agaw.g_obj[t_i+4]=-10.0f;
				if(bb_agaw.g_obj[t_i+1]>bb_agaw.g_jscrw+256){
					bb_agaw.g_obj[t_i]=0.0f;
				}
				// Reaching x=8 costs a life and turns the email into a falling 515 with the text
				// "Inbox Overflow".
				if(bb_agaw.g_obj[t_i+1]<8.0f){
					bb_agaw.g_obj[t_i]=515.0f;
					bb_agaw.g_obj[t_i+1]=8.0f;
					bb_agaw.g_plr[54]=bb_agaw.g_plr[54]-1.0f;
					t_ftxt="Inbox Overflow";
					t_fx=(int)(bb_agaw.g_obj[t_i+1]+32.0f);
					t_fy=(int)(bb_agaw.g_obj[t_i+2]);
					// Each printable character takes its own free slot; when the pool runs out the
					// rest of the text is dropped.
					for(t_fn=0;t_fn<=t_ftxt.length()-1;t_fn=t_fn+1){
						t_fi=bb_agaw.g_FreeObj(250,10);
						if((int)t_ftxt.charAt(t_fn)>31 && t_fi>-1){
							bb_agaw.g_obj[t_fi]=(float)((int)t_ftxt.charAt(t_fn));
							bb_agaw.g_obj[t_fi+1]=(float)(t_fx);
							bb_agaw.g_obj[t_fi+2]=(float)(t_fy);
							bb_agaw.g_obj[t_fi+3]=0.0f;
							bb_agaw.g_obj[t_fi+4]=-12.0f;
							bb_agaw.g_obj[t_fi+5]=0.0f;
							bb_agaw.g_obj[t_fi+6]=bb_random.g_Rnd2(-2.0f,2.0f);
							// Kerning is read only for codes 32 to 129, which keeps the table
							// index at or above 0; other characters do not advance x.
							if((int)t_ftxt.charAt(t_fn)>31 && (int)t_ftxt.charAt(t_fn)<130){
								t_fx=(int)((float)(t_fx)+bb_agaw.g_AGAW_FontKern[(int)t_ftxt.charAt(t_fn)-32]/3.0f);
							}
						}
					}
					bb_agaw.g_PlaySFX(4,-1.0f,1.0f,0.0f);
					for(t_fn=0;t_fn<=15;t_fn=t_fn+1){
						bb_agaw.g_ThrowParticle(bb_agaw.g_obj[t_i+1],bb_agaw.g_obj[t_i+2],2,bb_agaw.g_Rand(1.0f,8.0f),bb_random.g_Rnd2(90.0f,190.0f),bb_random.g_Rnd2(2.0f,4.0f));
					}
				}
				bb_agaw.g_AGAW_DrawStyle[6]=bb_agaw.g_obj[t_i+5];
				bb_agaw.g_AGAW_DrawStyle[4]=4.0f;
				bb_agaw.g_AGAW_DrawStyle[5]=4.0f;
				bb_agaw.g_DrawImg(1,bb_agaw.g_obj[t_i+1],bb_agaw.g_obj[t_i+2],(int)(bb_agaw.g_obj[t_i]-502.0f));
				bb_agaw.g_AGAW_DrawStyle[6]=0.0f;
				bb_agaw.g_AGAW_DrawStyle[4]=0.5f;
				bb_agaw.g_AGAW_DrawStyle[5]=0.5f;
				// Labels 1 and 2 are set only on the two tutorial emails.
				if(bb_agaw.g_obj[t_i+9]==1.0f){
					bb_agaw.g_Text(bb_agaw.g_obj[t_i+1],bb_agaw.g_obj[t_i+2]-48.0f,"READ",1.0f,1.0f,0.0f,0.0f);
				}
				if(bb_agaw.g_obj[t_i+9]==2.0f){
					bb_agaw.g_Text(bb_agaw.g_obj[t_i+1],bb_agaw.g_obj[t_i+2]-48.0f,"DELETE",1.0f,1.0f,0.0f,0.0f);
				}
				// Shot hits an email
				for(t_m=0;t_m<=250;t_m=t_m+1){
					if(bb_agaw.g_obj[t_m*10]==501.0f){
						t_u=t_m*10;
						if(bb_math.g_Abs2(bb_agaw.g_obj[t_i+1]-bb_agaw.g_obj[t_u+1])<32.0f){
							if(bb_math.g_Abs2(bb_agaw.g_obj[t_i+2]-bb_agaw.g_obj[t_u+2])<32.0f){
								// Emails inside the right-hand strip (the last 32 px) cannot be
								// shot or caught, nor one already dealt with (514 or 515).
								if(bb_agaw.g_obj[t_i+1]<bb_agaw.g_jscrw-32 && bb_agaw.g_obj[t_i]<514.0f){
									// The type minus 502 gives 0 for good and 1 for spam, the
									// argument p_ReadEmail expects.
									t_ftxt=p_ReadEmail((int)(bb_agaw.g_obj[t_i]-502.0f));
									t_fx=(int)(bb_agaw.g_obj[t_i+1]+32.0f);
									t_fy=(int)(bb_agaw.g_obj[t_i+2]);
									for(t_fn=0;t_fn<=t_ftxt.length()-1;t_fn=t_fn+1){
										t_fi=bb_agaw.g_FreeObj(250,10);
										if((int)t_ftxt.charAt(t_fn)>31 && t_fi>-1){
											bb_agaw.g_obj[t_fi]=(float)((int)t_ftxt.charAt(t_fn));
											bb_agaw.g_obj[t_fi+1]=(float)(t_fx);
											bb_agaw.g_obj[t_fi+2]=(float)(t_fy);
											bb_agaw.g_obj[t_fi+3]=0.0f;
											bb_agaw.g_obj[t_fi+4]=-12.0f;
											bb_agaw.g_obj[t_fi+5]=0.0f;
											bb_agaw.g_obj[t_fi+6]=bb_random.g_Rnd2(-2.0f,2.0f);
											if((int)t_ftxt.charAt(t_fn)>31 && (int)t_ftxt.charAt(t_fn)<130){
												t_fx=(int)((float)(t_fx)+bb_agaw.g_AGAW_FontKern[(int)t_ftxt.charAt(t_fn)-32]/3.0f);
											}
										}
									}
									bb_agaw.g_PlaySFX(2,-1.0f,1.0f,0.0f);
									for(t_fn=0;t_fn<=15;t_fn=t_fn+1){
										bb_agaw.g_ThrowParticle(bb_agaw.g_obj[t_i+1],bb_agaw.g_obj[t_i+2],2,bb_agaw.g_Rand(1.0f,8.0f),bb_random.g_Rnd2(0.0f,360.0f),bb_random.g_Rnd2(2.0f,4.0f));
									}
									// Shooting spam turns it into a rising 514; shooting a good
									// email turns it into a falling 515 and costs a life.
									t_f1=(int)(bb_agaw.g_obj[t_i]);
									bb_agaw.g_obj[t_i]=515.0f;
									if(t_f1==503){
										bb_agaw.g_obj[t_i]=514.0f;
									}
									if(bb_agaw.g_obj[t_i]==514.0f){
										bb_agaw.g_PlaySFX(3,-1.0f,1.0f,0.0f);
									}
									if(bb_agaw.g_obj[t_i]==515.0f){
										bb_agaw.g_plr[54]=bb_agaw.g_plr[54]-1.0f;
										bb_agaw.g_PlaySFX(4,-1.0f,1.0f,0.0f);
									}
									// The shot is freed on its first hit.
									bb_agaw.g_obj[t_u]=0.0f;
								}
							}
						}
					}
				}
				// Player catches an email
				if(bb_math.g_Abs2(bb_agaw.g_obj[t_i+1]-bb_agaw.g_plr[1])<32.0f){
					if(bb_math.g_Abs2(bb_agaw.g_obj[t_i+2]-bb_agaw.g_plr[2])<32.0f){
						// The type test skips emails already shot this frame, and a dead player
						// catches nothing.
						if(bb_agaw.g_obj[t_i]>0.0f && bb_agaw.g_obj[t_i]<514.0f){
							if(bb_agaw.g_plr[54]>-1.0f){
								if(bb_agaw.g_obj[t_i+1]<bb_agaw.g_jscrw-32){
									t_ftxt=p_ReadEmail((int)(bb_agaw.g_obj[t_i]-502.0f));
									t_fx=(int)(bb_agaw.g_obj[t_i+1]+32.0f);
									t_fy=(int)(bb_agaw.g_obj[t_i+2]);
									for(t_fn=0;t_fn<=t_ftxt.length()-1;t_fn=t_fn+1){
										t_fi=bb_agaw.g_FreeObj(250,10);
										if((int)t_ftxt.charAt(t_fn)>31 && t_fi>-1){
											bb_agaw.g_obj[t_fi]=(float)((int)t_ftxt.charAt(t_fn));
											bb_agaw.g_obj[t_fi+1]=(float)(t_fx);
											bb_agaw.g_obj[t_fi+2]=(float)(t_fy);
											bb_agaw.g_obj[t_fi+3]=0.0f;
											bb_agaw.g_obj[t_fi+4]=-12.0f;
											bb_agaw.g_obj[t_fi+5]=0.0f;
											bb_agaw.g_obj[t_fi+6]=bb_random.g_Rnd2(-2.0f,2.0f);
											if((int)t_ftxt.charAt(t_fn)>31 && (int)t_ftxt.charAt(t_fn)<130){
												t_fx=(int)((float)(t_fx)+bb_agaw.g_AGAW_FontKern[(int)t_ftxt.charAt(t_fn)-32]/3.0f);
											}
										}
									}
									// The reverse of shooting: catching a good email makes 514,
									// catching spam makes 515 and costs a life.
									t_f1=(int)(bb_agaw.g_obj[t_i]);
									bb_agaw.g_obj[t_i]=514.0f;
									if(t_f1==503){
										bb_agaw.g_obj[t_i]=515.0f;
									}
									if(bb_agaw.g_obj[t_i]==514.0f){
										bb_agaw.g_PlaySFX(3,-1.0f,1.0f,0.0f);
										for(t_fn=0;t_fn<=15;t_fn=t_fn+1){
											bb_agaw.g_ThrowParticle(bb_agaw.g_obj[t_i+1],bb_agaw.g_obj[t_i+2],4,bb_agaw.g_Rand(1.0f,8.0f),bb_random.g_Rnd2(-135.0f,135.0f),bb_random.g_Rnd2(2.0f,4.0f));
										}
									}
									if(bb_agaw.g_obj[t_i]==515.0f){
										bb_agaw.g_plr[54]=bb_agaw.g_plr[54]-1.0f;
										bb_agaw.g_PlaySFX(4,-1.0f,1.0f,0.0f);
										for(t_fn=0;t_fn<=15;t_fn=t_fn+1){
											bb_agaw.g_ThrowParticle(bb_agaw.g_obj[t_i+1],bb_agaw.g_obj[t_i+2],2,bb_agaw.g_Rand(1.0f,8.0f),bb_random.g_Rnd2(45.0f,315.0f),bb_random.g_Rnd2(2.0f,4.0f));
										}
									}
								}
							}
						}
					}
				}
			}
		}
		// Lives start at 3, so the fourth mistake takes them to -1 and ends the game. The
		// EndofGame check makes the call happen once.
		if(bb_agaw.g_plr[54]<0.0f){
			if(bb_agaw.g_AGAW_EndofGame==0){
				bb_agaw.g_EndGame(0);
				bb_agaw.g_StopTune();
			}
		}
		bb_agaw.g_ResetDraw();
		bb_agaw.g_SetCol(100.0f,255.0f,100.0f,0.15f);
		// Five translucent strips mark the 32 px band where emails can no longer be shot or
		// caught.
		for(t_x=bb_agaw.g_jscrw-32;t_x<=bb_agaw.g_jscrw-32+16;t_x=t_x+4){
			bb_agaw.g_Rect((float)(t_x),-128.0f,256.0f,(float)(bb_agaw.g_jscrh+256),0.0f,0.0f);
		}
		bb_agaw.g_ShowScores(1,1,0,0,0,0);
		return 0;
	}
	/**
	 * Resets the game state for the chosen difficulty, starts the music and switches to play mode
	 * 10.
	 */
	public final int p_GotoGame(){
		bb_agaw.g_FlushGame(1,1,1);
		bb_agaw.g_plr[1]=128.0f;
		bb_agaw.g_plr[2]=(float)(bb_agaw.g_jscrh-64);
		bb_agaw.g_plr[4]=0.0f;
		bb_agaw.g_plr[3]=0.0f;
		bb_agaw.g_plr[51]=3.0f;
		bb_agaw.g_plr[54]=3.0f;
		bb_agaw.g_plr[57]=1.3f;
		bb_agaw.g_plr[66]=90.0f;
		// GameType 1 gives speed 1.0 and a first interval of 100, 3 gives 1.8 and 80, and any
		// other value gives 1.3 and 90.
		if(bb_agaw.g_AGAW_GameType==1){
			bb_agaw.g_plr[57]=1.0f;
			bb_agaw.g_plr[66]=100.0f;
		}
		if(bb_agaw.g_AGAW_GameType==3){
			bb_agaw.g_plr[57]=1.8f;
			bb_agaw.g_plr[66]=80.0f;
		}
		// Starting the spawn count at 1 makes the first two emails the tutorial pair.
		bb_agaw.g_plr[67]=1.0f;
		bb_agaw.g_PlayTune("Keeping",1);
		bb_agaw.g_Goto(10,-1);
		return 0;
	}
	/**
	 * Per-frame driver: updates the world, then runs the loader, a game mode or an overlay screen,
	 * flushes the buffer, handles a forced send and processes async events.
	 */
	public final int p_OnUpdate(){
		bb_agaw.g_Sprtup=0;
		bb_agaw.g_ResetDraw();
		bb_agaw.g_UpdateWorld();
		if(bb_agaw.g_AGAW_Loader>0){
			p_LoadScreen();
		}
		// Checked after the loader, so the frame in which loading ends already shows the menu.
		if(bb_agaw.g_AGAW_Loader==0){
			if(bb_agaw.g_AGAW_GameMode!=0){
				// Any mode other than the menu rewinds the slide-in, so the menu animates in again
				// when it returns.
				bb_agaw.g_AGAW_MenuPos[10]=-64;
			}
			if(bb_agaw.g_AGAW_OptCred==0){
				// Modes: 0 is the menu, 1 the end-of-game step, 10 play and 11 the new-game setup.
				int t_1=bb_agaw.g_AGAW_GameMode;
				if(t_1==0){
					p_MainMenu();
				}else{
					if(t_1==1){
						p_GotoMenu();
					}else{
						if(t_1==10){
							// An ended game is unpaused so that p_Game keeps running behind the
							// game-over screen.
							if(bb_agaw.g_AGAW_EndofGame>0){
								bb_agaw.g_AGAW_Paused=0;
							}
							if(bb_agaw.g_AGAW_Paused==0){
								p_Game();
							}
							// g_InGame runs even while paused.
							bb_agaw.g_InGame();
						}else{
							if(t_1==11){
								p_GotoGame();
							}
						}
					}
				}
				if(bb_agaw.g_AGAW_EndofGame>0){
					bb_agaw.g_GameOver();
				}
			}
			// A nonzero OptCred replaces the mode dispatch with options (1), credits (2) or name
			// entry (3).
			if(bb_agaw.g_AGAW_OptCred==1){
				bb_agaw.g_Options();
			}
			if(bb_agaw.g_AGAW_OptCred==2){
				bb_agaw.g_Credits();
			}
			if(bb_agaw.g_AGAW_OptCred==3){
				bb_agaw.g_EnterName();
			}
		}
		bb_agaw.g_Buffer();
		// A force request sets CanSend first, so it sends even while an earlier request is still
		// pending.
		if(bb_agaw.g_AGAW_ForceSend==1){
			bb_agaw.g_AGAW_CanSend=1;
			p_SendScores(0);
			bb_agaw.g_AGAW_ForceSend=0;
		}
		// Polled each frame; completion of a request started by p_GetURL is reported through
		// p_OnHttpRequestComplete.
		bb_asyncevent.g_UpdateAsyncEvents();
		return 0;
	}
	/**
	 * Parses an "OnlineScores" reply into g_AGAW_OnScore and g_AGAW_OnName, using the same board
	 * offsets as the local table. It marks OnlineBoard 1 on success and 0 when the header does not
	 * match.
	 */
	public final int p_ManageOnline(String t_ftxt){
		// Reaching here means a reply came back, so sending is allowed again.
		bb_agaw.g_AGAW_CanSend=1;
		bb_agaw.g_AGAW_OnlineBoard=1;
		String[] t_bit=bb_std_lang.split(t_ftxt,"{");
		if(t_bit[0].compareTo("OnlineScores")!=0){
			bb_agaw.g_AGAW_OnlineBoard=0;
		}else{
			for(int t_b2=0;t_b2<=bb_agaw.g_AGAW_Levels-1;t_b2=t_b2+1){
				for(int t_n=0;t_n<=4;t_n=t_n+1){
					// Each level takes 22 fields and each entry 4. Level 0, entry 0 reads its name
					// from field 2 and score from field 3 into slot 20. Level 1, entry 2 reads
					// fields 32 and 33 into slot 42.
					int t_i=t_b2*22+t_n*4+1;
					int t_u=(t_b2+1)*20+t_n;
					// Fields past the end of the reply count as empty, so a short reply gives
					// empty names and zero scores rather than an exception.
					String t_name=t_i+1<t_bit.length ? t_bit[t_i+1] : "";
					String t_score=t_i+2<t_bit.length ? t_bit[t_i+2] : "";
					if(t_score.compareTo("")!=0){
						try{
							// A score that is not a whole number after trimming is stored as 0.
							bb_agaw.g_AGAW_OnScore[t_u]=Integer.parseInt(t_score.trim());
						}catch(NumberFormatException t_e){
							bb_agaw.g_AGAW_OnScore[t_u]=0;
						}
					}
					if(t_score.compareTo("")==0){
						bb_agaw.g_AGAW_OnScore[t_u]=0;
					}
					bb_agaw.g_AGAW_OnName[t_u]=t_name;
				}
			}
		}
		return 0;
	}
	/**
	 * Called when any request started by p_GetURL finishes.
	 */
	public final void p_OnHttpRequestComplete(c_HttpRequest t_req){
		//Yes!!!  The receive finished!
		if(t_req==m_get_req){
			bb_agaw.g_AGAW_WebQueue=2;
			bb_agaw.g_AGAW_WebReceived=t_req.p_ResponseText();
		}
		// CanSend is restored for every completed request, whatever its content.
		bb_agaw.g_AGAW_CanSend=1;
		String t_out=t_req.p_ResponseText();
		// Only replies whose first 12 characters are "OnlineScores" are parsed, so other replies
		// leave the online board unchanged.
		if(bb_agaw.g_Left(t_out,12).compareTo("OnlineScores")==0){
			p_ManageOnline(t_out);
		}
	}
}
