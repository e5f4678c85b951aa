/*
 * Checks game rules by setting the shared static arrays of bb_agaw directly and reading them back.
 * Each test runs on a fresh game whose state file lies in a temporary folder.
 */
package com.RenveRex.InboxSheriff;

import static org.junit.Assert.*;

import java.io.File;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The rules that play, the menus and the scores rest on. */
public class RulesTest{
	@Rule
	public TemporaryFolder dir=new TemporaryFolder();

	@Before
	public void start(){
		Play.start(new File(dir.getRoot(),"state.txt"));
	}
	void gameOver(int t_score,int t_count){
		bb_agaw.g_plr[50]=t_score;
		bb_agaw.g_plr[52]=t_count;
		Play.game.p_GotoMenu();
	}
	@Test
	public void theBoardPlacesStrictlyShiftsAndKeepsAScoreThatBeatsNothingOff(){
		bb_agaw.g_AGAW_GameType=1;
		int[] t_top={50,40,30,20,10};
		for(int t_n=0;t_n<5;t_n++){
			bb_agaw.g_AGAW_Score[20+t_n]=t_top[t_n];
			bb_agaw.g_AGAW_Score[30+t_n]=t_n;
		}
		// A score of 40 ties the second entry and lands below it, at zero-based rank 2. So 30 and
		// 20 move down, 10 drops off, and its count 9 shifts in the same way.
		gameOver(40,9);
		assertEquals(2,bb_agaw.g_AGAW_LastRank);
		assertArrayEquals(new int[]{50,40,40,30,20},java.util.Arrays.copyOfRange(bb_agaw.g_AGAW_Score,20,25));
		assertArrayEquals(new int[]{0,1,9,2,3},java.util.Arrays.copyOfRange(bb_agaw.g_AGAW_Score,30,35));
		gameOver(5,1);
		assertEquals(-1,bb_agaw.g_AGAW_LastRank);
		assertArrayEquals(new int[]{50,40,40,30,20},java.util.Arrays.copyOfRange(bb_agaw.g_AGAW_Score,20,25));
		assertArrayEquals(new int[]{5,40,0,0,0},java.util.Arrays.copyOfRange(bb_agaw.g_AGAW_Score,25,30));
		assertEquals(0,bb_agaw.g_AGAW_Score[40]);
	}
	@Test
	public void theSpeedMenuWrapsAtBothEnds(){
		Play.tap(32);
		Play.tap(38);
		Play.tap(38);
		assertEquals(2,bb_agaw.g_AGAW_MenuPos[2]);
		Play.tap(40);
		assertEquals(0,bb_agaw.g_AGAW_MenuPos[2]);
	}
	@Test
	public void splitKeepsEmptyFields(){
		assertArrayEquals(new String[]{"a","b",""},bb_std_lang.split("a{b{","{"));
		assertArrayEquals(new String[]{"","x"},bb_std_lang.split("{x","{"));
	}
	@Test
	public void scrambleMovesLettersAndDigitsAlongTheRowByTheKeyword(){
		// The asserted output fits shifts that alternate 3 and 36 ('A' is 65 and 'b' is 98, each
		// taken mod 62) along the row of digits, capitals and small letters. For example, z at 61
		// wraps to 35, which is Z. Other characters stay as they are but still use up a keyword
		// position.
		bb_agaw.g_SetKeyword("Ab");
		assertEquals("3Z{A *",bb_agaw.g_Scramble("0z{a *"));
	}
	@Test
	public void freeObjFindsTheFirstFreeSlotOrNone(){
		// Fills every slot at stride 10, then frees the one at index 70. The expected result is
		// that array index, not the slot number.
		for(int t_n=0;t_n<250;t_n++){
			bb_agaw.g_obj[t_n*10]=1.0f;
		}
		assertEquals(-1,bb_agaw.g_FreeObj(250,10));
		bb_agaw.g_obj[70]=0.0f;
		assertEquals(70,bb_agaw.g_FreeObj(250,10));
	}
}
