// Stand-in for the game's online score server (Scores.php), for local runs and tests: data in memory.
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

public class ScoreServer{
	static class c_Entry{
		String m_name="";
		int m_score=0;
		int m_companion=0;
	}
	// The keyword each game scrambles its records with, by game number
	static HashMap<Integer,String> g_keywords=new HashMap<Integer,String>();
	// Per game number, its boards (board m at index m-1), each keeping every user id's best entry
	static HashMap<Integer,ArrayList<LinkedHashMap<String,c_Entry>>> g_games=new HashMap<Integer,ArrayList<LinkedHashMap<String,c_Entry>>>();
	// The scramble's row of 62 characters: digits, then capitals, then small letters
	static final String g_row="0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
	// The game's escape tokens *!X!* and the characters they stand for
	static final String[] g_tokens={"A","&","B","\\","C","'","D","`","E","\"","F","/","G",">","H","#","I","^","J","{","K","}","L","<","M","|","P","%","Q","?","R","+","S","$","T",",","U"," "};

	public static void main(String[] t_args) throws IOException{
		g_keywords.put(512,"Comes with a Gun to deStroy all thE eviL Spam in the VirTual World of eMail.");
		int t_port=Integer.parseInt(t_args[0]);
		HttpServer t_server=HttpServer.create(new InetSocketAddress("127.0.0.1",t_port),0);
		t_server.createContext("/",ScoreServer::g_Handle);
		t_server.start();
		System.out.println("Score server listening on 127.0.0.1:"+t_port);
	}
	static void g_Handle(HttpExchange t_ex) throws IOException{
		int t_code=200;
		String t_reply="";
		String t_path=t_ex.getRequestURI().getRawPath();
		if(t_path==null || !t_path.endsWith("/Scores.php")){
			t_code=404;
			t_reply="Not Found";
		}else{
			t_reply=g_Answer(t_ex.getRequestURI().getRawQuery());
		}
		byte[] t_bytes=t_reply.getBytes(StandardCharsets.UTF_8);
		t_ex.getResponseHeaders().set("Content-Type","text/plain; charset=utf-8");
		t_ex.sendResponseHeaders(t_code,t_bytes.length);
		OutputStream t_out=t_ex.getResponseBody();
		t_out.write(t_bytes);
		t_out.close();
	}
	// Takes one record and answers with the game's boards, or "Error" for a record it cannot read
	static String g_Answer(String t_query){
		String t_game=null;
		String t_score=null;
		if(t_query!=null){
			for(String t_part:t_query.split("&")){
				int t_eq=t_part.indexOf('=');
				String t_key=t_eq<0 ? t_part : t_part.substring(0,t_eq);
				String t_value=t_eq<0 ? "" : t_part.substring(t_eq+1);
				if(t_key.equals("Game")){
					t_game=t_value;
				}
				if(t_key.equals("Score")){
					t_score=t_value;
				}
			}
		}
		if(t_game==null || t_score==null){
			return "Error";
		}
		int t_num=0;
		try{
			t_num=Integer.parseInt(t_game);
		}catch(NumberFormatException t_e){
			return "Error";
		}
		String t_keyword=g_keywords.get(t_num);
		if(t_keyword==null){
			return "Error";
		}
		for(int t_n=0;t_n<g_tokens.length;t_n=t_n+2){
			t_score=t_score.replace("*!"+g_tokens[t_n]+"!*",g_tokens[t_n+1]);
		}
		String[] t_bit=g_Unscramble(t_score,t_keyword).split("\\{",-1);
		// The shape: user id, name, game, version, special, score pairs, AGAW, and the empty field after the last "{"
		int t_last=t_bit.length-1;
		if(t_last>=0 && t_bit[t_last].equals("")){
			t_last=t_last-1;
		}
		if(t_last<5 || !t_bit[t_last].equals("AGAW") || (t_last-5)%2!=0 || !t_bit[2].equals(t_game)){
			return "Error";
		}
		int t_pairs=(t_last-5)/2;
		int[] t_values=new int[t_pairs*2];
		try{
			for(int t_n=0;t_n<t_pairs*2;t_n=t_n+1){
				t_values[t_n]=Integer.parseInt(t_bit[5+t_n]);
			}
		}catch(NumberFormatException t_e){
			return "Error";
		}
		ArrayList<LinkedHashMap<String,c_Entry>> t_boards=g_games.get(t_num);
		if(t_boards==null){
			t_boards=new ArrayList<LinkedHashMap<String,c_Entry>>();
			g_games.put(t_num,t_boards);
		}
		while(t_boards.size()<t_pairs){
			t_boards.add(new LinkedHashMap<String,c_Entry>());
		}
		for(int t_m=0;t_m<t_pairs;t_m=t_m+1){
			c_Entry t_entry=t_boards.get(t_m).get(t_bit[0]);
			if(t_entry==null){
				t_entry=new c_Entry();
				t_entry.m_score=t_values[t_m*2];
				t_entry.m_companion=t_values[t_m*2+1];
				t_boards.get(t_m).put(t_bit[0],t_entry);
			}
			if(t_values[t_m*2]>t_entry.m_score){
				t_entry.m_score=t_values[t_m*2];
				t_entry.m_companion=t_values[t_m*2+1];
			}
			t_entry.m_name=t_bit[1];
		}
		StringBuilder t_out=new StringBuilder("OnlineScores");
		for(int t_b=0;t_b<t_boards.size();t_b=t_b+1){
			ArrayList<c_Entry> t_list=new ArrayList<c_Entry>(t_boards.get(t_b).values());
			t_list.sort((t_x,t_y)->Integer.compare(t_y.m_score,t_x.m_score));
			for(int t_n=0;t_n<=4;t_n=t_n+1){
				t_out.append("{").append(t_n+1);
				if(t_n<t_list.size()){
					c_Entry t_entry=t_list.get(t_n);
					t_out.append("{").append(t_entry.m_name).append("{").append(t_entry.m_score).append("{").append(t_entry.m_companion);
				}else{
					t_out.append("{{{");
				}
			}
			t_out.append("{").append(t_b+1).append("{").append(t_list.size());
		}
		return t_out.toString();
	}
	// The game moves a character of the row at position i forward by the code of keyword character i mod its length; this moves it back
	static String g_Unscramble(String t_s,String t_keyword){
		StringBuilder t_out=new StringBuilder();
		for(int t_i=0;t_i<t_s.length();t_i=t_i+1){
			char t_c=t_s.charAt(t_i);
			int t_p=g_row.indexOf(t_c);
			if(t_p>=0){
				int t_shift=t_keyword.charAt(t_i%t_keyword.length())%62;
				t_c=g_row.charAt((t_p-t_shift+62)%62);
			}
			t_out.append(t_c);
		}
		return t_out.toString();
	}
}
