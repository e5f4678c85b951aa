/*
 * Plays the game through Play, starting each test from a fresh state file in a temporary folder.
 * The tests feed key taps, holds, clicks and typed text, then check the framework's shared fields
 * and the text Play.shows reports. Because bb_agaw keeps everything in static fields, each test
 * relies on Play.start setting the game up again before it runs. The tests cover the menus, play,
 * pause, game over, name entry, options, credits and saved progress.
 */
package com.RenveRex.InboxSheriff;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** What a player does, through c_MyGame. */
public class GameTest{
	@Rule
	public TemporaryFolder dir=new TemporaryFolder();
	File state;

	@Before
	public void start(){
		// Each test writes its saves to its own file, so no test sees another's scores or name.
		state=new File(dir.getRoot(),"state.txt");
		Play.start(state);
	}
	@Test
	public void loadingEndsInTheMainMenu(){
		assertEquals(0,bb_agaw.g_AGAW_GameMode);
		assertNotNull(bb_agaw.g_AGAW_Img[95]);
		assertNotNull(bb_agaw.g_AGAW_Img[1]);
		assertTrue(bb_agaw.g_AGAW_FontKern[33]>0.0f);
		assertTrue(Play.shows("> Start Game"));
		assertTrue(Play.shows("Name - Enter Name   "));
		assertTrue(Play.shows("Options"));
		assertTrue(Play.shows("Credits"));
		assertFalse(Play.shows("Quit"));
	}
	@Test
	public void mainMenuMovesOncePerPressStopsAtTheEndsAndAClickOnlyMoves(){
		// Holding down for 10 frames moves only one line, which shows that each press counts once.
		Play.hold(40,10);
		assertEquals(1,bb_agaw.g_AGAW_MenuPos[1]);
		Play.tap(38);
		Play.tap(38);
		assertEquals(0,bb_agaw.g_AGAW_MenuPos[1]);
		for(int t_n=0;t_n<6;t_n++){
			Play.tap(83);
		}
		assertEquals(3,bb_agaw.g_AGAW_MenuPos[1]);
		// Options is the third line of four, 40 apart, ending 40 above the bottom
		Play.click(300,bb_agaw.g_jscrh-80);
		assertEquals(2,bb_agaw.g_AGAW_MenuPos[1]);
		assertEquals(0,bb_agaw.g_AGAW_OptCred);
		// The first click only selects the line. A second click on the selected Options line opens
		// it, which sets g_AGAW_OptCred to 1.
		Play.click(300,bb_agaw.g_jscrh-80);
		assertEquals(1,bb_agaw.g_AGAW_OptCred);
	}
	@Test
	public void speedMenuGoesBackAndStartsTheChosenSpeed(){
		// Action on Start Game opens the speed menu with Normal selected. Back, Escape and the
		// corner button at 64,64 each return to menu level 1.
		Play.tap(32);
		assertEquals(2,bb_agaw.g_AGAW_MenuPos[0]);
		assertTrue(Play.shows("> Normal"));
		Play.tap(8);
		assertEquals(1,bb_agaw.g_AGAW_MenuPos[0]);
		Play.tap(32);
		Play.tap(27);
		assertEquals(1,bb_agaw.g_AGAW_MenuPos[0]);
		Play.tap(32);
		Play.click(64,64);
		assertEquals(1,bb_agaw.g_AGAW_MenuPos[0]);
		Play.tap(32);
		Play.tap(40);
		Play.tap(40);
		assertEquals(0,bb_agaw.g_AGAW_MenuPos[2]);
		Play.tap(38);
		Play.tap(32);
		// Choosing a speed starts mode 10 with that speed's game type and its value in plr[57].
		assertEquals(10,bb_agaw.g_AGAW_GameMode);
		assertEquals(3,bb_agaw.g_AGAW_GameType);
		assertEquals(1.8f,bb_agaw.g_plr[57],0.001f);
	}
	@Test
	public void playMovesJumpsShootsScoresAndEndsOnTheFourthMistake(){
		Play.startGame(2);
		float t_x=bb_agaw.g_plr[1];
		Play.hold(39,10);
		assertTrue(bb_agaw.g_plr[1]>t_x+40.0f);
		bb_input.g_Event(1,32,0,0);
		Play.frames(5);
		assertTrue(bb_agaw.g_plr[2]<bb_agaw.g_jscrh-100);
		bb_input.g_Event(2,32,0,0);
		Play.frames(60);
		int t_read=-1;
		// Searches 250 slots of 10 floats for the last one whose float 9 is 1, and expects its
		// kind to be 502.
		for(int t_i=0;t_i<2500;t_i+=10){
			if(bb_agaw.g_obj[t_i+9]==1.0f){
				t_read=t_i;
			}
		}
		assertEquals(502.0f,bb_agaw.g_obj[t_read],0.0f);
		// A spam in the line of fire: the shot sends it up, and it scores as it leaves the top
		bb_agaw.g_obj[t_read]=503.0f;
		bb_agaw.g_obj[t_read+1]=bb_agaw.g_plr[1]+40.0f;
		bb_agaw.g_obj[t_read+2]=bb_agaw.g_plr[2]-16.0f;
		Play.tap(88);
		assertEquals(514.0f,bb_agaw.g_obj[t_read],0.0f);
		Play.frames(200);
		assertEquals(10.0f,bb_agaw.g_plr[50],0.0f);
		assertEquals(1.35f,bb_agaw.g_plr[57],0.001f);
		assertEquals(3.0f,bb_agaw.g_plr[54],0.0f);
		// A caught spam falls and costs a life
		int t_f=bb_agaw.g_FreeObj(250,10);
		bb_agaw.g_obj[t_f]=503.0f;
		bb_agaw.g_obj[t_f+1]=bb_agaw.g_plr[1];
		bb_agaw.g_obj[t_f+2]=bb_agaw.g_plr[2];
		Play.frames(1);
		assertEquals(515.0f,bb_agaw.g_obj[t_f],0.0f);
		assertEquals(2.0f,bb_agaw.g_plr[54],0.0f);
		// Two shots on one spam in the same frame send it up once, at no cost
		t_f=bb_agaw.g_FreeObj(250,10);
		bb_agaw.g_obj[t_f]=503.0f;
		bb_agaw.g_obj[t_f+1]=400.0f;
		bb_agaw.g_obj[t_f+2]=100.0f;
		// Two shots placed on the same spam at once check that it is sent up only once.
		for(int t_n=0;t_n<2;t_n++){
			int t_u=bb_agaw.g_FreeObj(250,10);
			bb_agaw.g_obj[t_u]=501.0f;
			bb_agaw.g_obj[t_u+1]=400.0f;
			bb_agaw.g_obj[t_u+2]=100.0f;
		}
		Play.frames(1);
		assertEquals(514.0f,bb_agaw.g_obj[t_f],0.0f);
		assertEquals(2.0f,bb_agaw.g_plr[54],0.0f);
		// Left alone, the emails overflow the inbox until the fourth mistake ends the game
		int t_frames=0;
		// The 5000-frame cap makes the loop end even if the game never does.
		while(bb_agaw.g_AGAW_EndofGame==0 && t_frames<5000){
			Play.frames(1);
			t_frames++;
		}
		assertEquals(-1.0f,bb_agaw.g_plr[54],0.0f);
		assertTrue(Play.shows("Game Over"));
		// Negative lives must still read "Lives 0", because g_ShowScores clamps at 0.
		bb_agaw.g_plr[51]=-5.0f;
		Play.frames(1);
		assertTrue(Play.shows("Lives 0"));
	}
	@Test
	public void pauseGoesOnAndQuits(){
		Play.startGame(1);
		Play.frames(10);
		Play.tap(27);
		float t_grid=bb_agaw.g_plr[55];
		Play.frames(10);
		assertEquals(1,bb_agaw.g_AGAW_Paused);
		assertTrue(Play.shows("Paused"));
		// plr[55] staying the same while paused shows that play stops moving. After resuming it
		// changes again.
		assertEquals(t_grid,bb_agaw.g_plr[55],0.0f);
		Play.tap(32);
		assertEquals(0,bb_agaw.g_AGAW_Paused);
		assertNotEquals(t_grid,bb_agaw.g_plr[55],0.0f);
		Play.tap(27);
		Play.tap(8);
		assertTrue(bb_agaw.g_AGAW_EndofGame>0);
		assertEquals(0,bb_agaw.g_AGAW_Paused);
		// Seventy frames pass the 60-frame wait in g_GameOver, so the next action returns to the
		// menu.
		Play.frames(70);
		Play.tap(32);
		Play.frames(1);
		assertEquals(0,bb_agaw.g_AGAW_GameMode);
	}
	@Test
	public void gameOverPutsTheScoreOnItsBoardAndSaves() throws Exception{
		Play.startGame(3);
		bb_agaw.g_plr[50]=120.0f;
		bb_agaw.g_plr[52]=12.0f;
		bb_agaw.g_plr[54]=-1.0f;
		Play.frames(10);
		assertTrue(Play.shows("Score 120"));
		Play.tap(32);
		assertEquals(10,bb_agaw.g_AGAW_GameMode);
		Play.frames(60);
		Play.tap(32);
		Play.frames(1);
		assertEquals(0,bb_agaw.g_AGAW_GameMode);
		// Game type 3 fills board 60 to 79: the score at 60, the count at 70 and the score again
		// at 65, ranked first.
		assertEquals(120,bb_agaw.g_AGAW_Score[60]);
		assertEquals(12,bb_agaw.g_AGAW_Score[70]);
		assertEquals(120,bb_agaw.g_AGAW_Score[65]);
		assertEquals(0,bb_agaw.g_AGAW_LastRank);
		assertEquals(1,bb_agaw.g_AGAW_Set[5]);
		assertTrue(new String(Files.readAllBytes(state.toPath())).contains("120"));
	}
	@Test
	public void nameEntryAcceptsCancelsAndKeepsTheNameOnAnEmptyLine(){
		Play.tap(40);
		Play.tap(32);
		assertEquals(3,bb_agaw.g_AGAW_OptCred);
		// The two backspaces remove "by", leaving "Bob" with the cursor mark.
		Play.type("Bobby\b\b");
		assertTrue(Play.shows("Bob_"));
		Play.type("\r");
		assertEquals(0,bb_agaw.g_AGAW_OptCred);
		assertEquals("Bob",bb_agaw.g_MyName());
		// Accepting a name sets g_AGAW_ForceSend, and a score request follows.
		assertNotNull(Play.game.m_get_req);
		assertTrue(Play.shows("> Name - Bob"));
		Play.tap(32);
		Play.type("Zed\u001b");
		assertEquals("Bob",bb_agaw.g_MyName());
		Play.tap(32);
		// Deleting every character and then pressing Enter keeps the name, because an empty line
		// is never stored.
		Play.type("\b\b\b\r");
		assertEquals(0,bb_agaw.g_AGAW_OptCred);
		assertEquals("Bob",bb_agaw.g_MyName());
	}
	@Test
	public void optionsToggleAndGoBack(){
		bb_agaw.g_AGAW_MenuPos[1]=2;
		Play.tap(32);
		assertEquals(1,bb_agaw.g_AGAW_OptCred);
		assertTrue(Play.shows("> Sound - On"));
		Play.tap(32);
		Play.tap(40);
		Play.tap(32);
		// Both sound and music are toggled off, and Escape then closes the screen.
		assertEquals(0,bb_agaw.g_AGAW_Set[1]);
		assertEquals(0,bb_agaw.g_AGAW_Set[2]);
		assertTrue(Play.shows("> Music - Off"));
		Play.tap(27);
		assertEquals(0,bb_agaw.g_AGAW_OptCred);
		bb_agaw.g_AGAW_MenuPos[1]=2;
		Play.tap(32);
		Play.click(64,64);
		assertEquals(0,bb_agaw.g_AGAW_OptCred);
	}
	@Test
	public void creditsShowAndGoBack(){
		bb_agaw.g_AGAW_MenuPos[1]=3;
		Play.tap(32);
		assertEquals(2,bb_agaw.g_AGAW_OptCred);
		assertTrue(Play.shows("Made with the agaw game framework"));
		Play.tap(8);
		assertEquals(0,bb_agaw.g_AGAW_OptCred);
		Play.frames(1);
		assertTrue(Play.shows("> Credits"));
	}
	@Test
	public void progressComesBackOnTheNextStart() throws Exception{
		Play.tap(40);
		Play.tap(32);
		Play.type("Ann\r");
		String t_id=bb_agaw.g_MyUserID();
		bb_agaw.g_AGAW_MenuPos[1]=2;
		Play.tap(32);
		Play.tap(32);
		Play.tap(27);
		Play.startGame(1);
		bb_agaw.g_plr[50]=40.0f;
		Play.finishGame();
		Play.start(state);
		// The name, user id, score, settings and option 1 (still 0) all come back from the saved
		// file on the next start.
		assertEquals("Ann",bb_agaw.g_MyName());
		assertEquals(t_id,bb_agaw.g_MyUserID());
		assertEquals(40,bb_agaw.g_AGAW_Score[20]);
		assertEquals(1,bb_agaw.g_AGAW_Set[5]);
		assertEquals(0,bb_agaw.g_AGAW_Set[1]);
		// A state that does not parse gives the defaults
		Files.write(state.toPath(),"Ann\n1\nnot,numbers\n".getBytes());
		Play.start(state);
		assertEquals("Enter Name   ",bb_agaw.g_MyName());
		assertEquals(0,bb_agaw.g_AGAW_Score[20]);
		assertEquals(1,bb_agaw.g_AGAW_Set[1]);
	}
}
