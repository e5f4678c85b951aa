/*
 * Runs a small HTTP server on a free local port and sets the http proxy properties to it, so the
 * game's score requests reach it whatever their host. The handler records the raw query and
 * answers with reply. A query containing "slow" is instead answered after 300 ms with the query
 * itself. awaitReply advances frames until g_AGAW_WebQueue reaches 2. The tests cover sending a
 * scrambled record, escaping, the conditions for sending, reading replies and request order. After
 * each test, the server is stopped and the proxy properties are cleared.
 */
package com.RenveRex.InboxSheriff;

import static org.junit.Assert.*;

import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.concurrent.Executors;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The score record's round trip, against a small score server on 127.0.0.1 reached through the proxy settings. */
public class OnlineTest{
	@Rule
	public TemporaryFolder dir=new TemporaryFolder();
	HttpServer server;
	/**
	 * Both fields are written and read across the server's threads and the test thread.
	 */
	volatile String query;
	volatile String reply="OnlineScores";

	@Before
	public void start() throws Exception{
		// Port 0 lets the system pick any free port. The proxy port is read back from the server's
		// address.
		server=HttpServer.create(new InetSocketAddress("127.0.0.1",0),0);
		server.setExecutor(Executors.newCachedThreadPool());
		server.createContext("/",(t_ex)->{
			String t_query=t_ex.getRequestURI().getRawQuery();
			query=t_query;
			String t_out=reply;
			if(t_query.contains("slow")){
				try{
					Thread.sleep(300);
				}catch(InterruptedException t_e){
				}
				// Echoing the query lets a late slow answer be told apart from the normal reply.
				t_out=t_query;
			}
			byte[] t_bytes=t_out.getBytes("UTF-8");
			t_ex.sendResponseHeaders(200,t_bytes.length);
			try(OutputStream t_body=t_ex.getResponseBody()){
				t_body.write(t_bytes);
			}
		});
		server.start();
		// The proxy must be set before Play.start, so that every request the game makes goes to
		// this server.
		System.setProperty("http.proxyHost","127.0.0.1");
		System.setProperty("http.proxyPort",String.valueOf(server.getAddress().getPort()));
		Play.start(new File(dir.getRoot(),"state.txt"));
	}
	@After
	public void stop(){
		server.stop(0);
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
	}
	void awaitReply() throws Exception{
		// Tries up to 500 times at 10 ms each, about five seconds, running one frame per try.
		for(int t_n=0;t_n<500 && bb_agaw.g_AGAW_WebQueue!=2;t_n++){
			Thread.sleep(10);
			Play.frames(1);
		}
		assertEquals(2,bb_agaw.g_AGAW_WebQueue);
	}
	void enterName(String t_name) throws Exception{
		bb_agaw.g_AGAW_MenuPos[1]=1;
		Play.tap(32);
		Play.type(t_name+"\r");
		awaitReply();
	}
	@Test
	public void aGameSendsTheScrambledRecordAndTheReplyFillsTheOnlineBoards() throws Exception{
		enterName("Eve");
		reply="OnlineScores{1{{{{2{{{{3{{{{4{{{{5{{{{1{0{1{Ann{90{9{2{Eve{50{5{3{{{{4{{{{5{{{{2{2";
		Play.startGame(2);
		bb_agaw.g_plr[50]=50.0f;
		bb_agaw.g_plr[52]=5.0f;
		Play.finishGame();
		awaitReply();
		// The scrambled record is compared with '{' replaced by *!J!*. g_Scramble leaves '{'
		// unchanged, so replacing after scrambling gives the text the game sends.
		String t_record=bb_agaw.g_MyUserID()+"{Eve{0512{0001{0000{0{0{50{5{0{0{AGAW{";
		assertEquals("Game=0512&Score="+bb_agaw.g_Scramble(t_record).replace("{","*!J!*"),query);
		assertEquals(1,bb_agaw.g_AGAW_OnlineBoard);
		assertEquals("Ann",bb_agaw.g_AGAW_OnName[40]);
		assertEquals(90,bb_agaw.g_AGAW_OnScore[40]);
		assertEquals("Eve",bb_agaw.g_AGAW_OnName[41]);
		assertEquals(50,bb_agaw.g_AGAW_OnScore[41]);
		assertEquals("",bb_agaw.g_AGAW_OnName[42]);
		assertEquals(1,bb_agaw.g_AGAW_CanSend);
		Play.frames(60);
		float[] t_e=bb_agaw.g_AGAW_Frame.get(bb_agaw.g_AGAW_FrameText.indexOf("Eve 50"));
		// The online line "Eve 50" must lie fully on screen, from its left edge to its scaled
		// width.
		assertTrue(t_e[9]>=0.0f && t_e[9]+bb_agaw.g_TextWidth("Eve 50")*t_e[5]<=bb_agaw.g_jscrw);
	}
	@Test
	public void aStoppedServerFailsQuietlyAndSendingIsAllowedAgain() throws Exception{
		server.stop(0);
		enterName("Eve");
		// With the server stopped, nothing is received and g_AGAW_CanSend returns to 1, so later
		// sending and play go on.
		assertEquals("",bb_agaw.g_AGAW_WebReceived);
		assertEquals(1,bb_agaw.g_AGAW_CanSend);
		Play.startGame(1);
		Play.frames(5);
		assertEquals(10,bb_agaw.g_AGAW_GameMode);
	}
	@Test
	public void getURLEscapesEveryTokenAndRewritesNone() throws Exception{
		Play.game.p_GetURL("http://scores.example/Scores.php?x=","&\\'`\"/>#^{}<|%?+$, A*!",1);
		awaitReply();
		// The 19 characters before A each become a *!letter!* token, from *!A!* to *!U!*. A, * and
		// ! pass unchanged, so inserted tokens are not escaped again.
		assertEquals("x=*!A!**!B!**!C!**!D!**!E!**!F!**!G!**!H!**!I!**!J!**!K!**!L!**!M!**!P!**!Q!**!R!**!S!**!T!**!U!*A*!",query);
	}
	@Test
	public void sendScoresNeedsNamesAllowedSendingAllowedAndARealName() throws Exception{
		Play.game.p_SendScores(0);
		assertNull(Play.game.m_get_req);
		enterName("Eve");
		bb_agaw.g_AGAW_AllowName=0;
		c_HttpRequest t_last=Play.game.m_get_req;
		// No new request is made while names are not allowed or while g_AGAW_CanSend is 0. Once
		// both allow it, a request is made and g_AGAW_CanSend drops to 0.
		Play.game.p_SendScores(0);
		assertSame(t_last,Play.game.m_get_req);
		bb_agaw.g_AGAW_AllowName=1;
		bb_agaw.g_AGAW_CanSend=0;
		Play.game.p_SendScores(0);
		assertSame(t_last,Play.game.m_get_req);
		bb_agaw.g_AGAW_CanSend=1;
		Play.game.p_SendScores(7);
		assertNotSame(t_last,Play.game.m_get_req);
		assertEquals(0,bb_agaw.g_AGAW_CanSend);
	}
	@Test
	public void manageOnlineReadsShortAndBadRepliesAndRefusesAWrongFirstField(){
		bb_agaw.g_AGAW_Levels=3;
		// In a short reply, "x1" reads as score 0 and missing fields stay blank. A reply whose
		// first field is not OnlineScores turns the board off but keeps the names and scores
		// already read.
		Play.game.p_ManageOnline("OnlineScores{1{Ann{x1{0{2{Bob");
		assertEquals(1,bb_agaw.g_AGAW_OnlineBoard);
		assertEquals("Ann",bb_agaw.g_AGAW_OnName[20]);
		assertEquals(0,bb_agaw.g_AGAW_OnScore[20]);
		assertEquals("Bob",bb_agaw.g_AGAW_OnName[21]);
		assertEquals("",bb_agaw.g_AGAW_OnName[62]);
		Play.game.p_ManageOnline("OnlineScores{1{Cy{77{0");
		assertEquals(77,bb_agaw.g_AGAW_OnScore[20]);
		Play.game.p_ManageOnline("Error{1{Dee{99{0");
		assertEquals(0,bb_agaw.g_AGAW_OnlineBoard);
		assertEquals("Cy",bb_agaw.g_AGAW_OnName[20]);
		assertEquals(77,bb_agaw.g_AGAW_OnScore[20]);
	}
	@Test
	public void onlyTheLatestRequestSetsTheReceivedText() throws Exception{
		Play.game.p_GetURL("http://scores.example/Scores.php?","slow",0);
		Play.game.p_GetURL("http://scores.example/Scores.php?","fast",0);
		awaitReply();
		// The slow request answers after the fast one. Only the latest request may set the
		// received text, so it stays "OnlineScores".
		Thread.sleep(600);
		Play.frames(1);
		assertEquals("OnlineScores",bb_agaw.g_AGAW_WebReceived);
	}
}
