// Stand-in for the engine's HTTP request class (Monkey's HttpRequest), written for this game.
package com.RenveRex.InboxSheriff;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;

class c_HttpRequest{
	String m_method;
	String m_url;
	c_IOnHttpRequestComplete m_onComplete;
	volatile String m_text="";
	public final c_HttpRequest m_HttpRequest_new2(String t_method,String t_url,c_IOnHttpRequestComplete t_onComplete){
		m_method=t_method;
		m_url=t_url;
		m_onComplete=t_onComplete;
		return this;
	}
	public final int p_Send(){
		Thread t_thread=new Thread(()->{
			String t_text="";
			try{
				HttpURLConnection t_con=(HttpURLConnection)new java.net.URL(m_url).openConnection();
				t_con.setRequestMethod(m_method);
				t_con.setConnectTimeout(10000);
				t_con.setReadTimeout(10000);
				InputStream t_in=t_con.getResponseCode()>=400?t_con.getErrorStream():t_con.getInputStream();
				if(t_in!=null){
					t_text=new String(t_in.readAllBytes(),StandardCharsets.UTF_8);
					t_in.close();
				}
				t_con.disconnect();
			}catch(Exception t_e){
				t_text="";
			}
			m_text=t_text;
			bb_asyncevent.g_finished.add(this);
		});
		t_thread.setDaemon(true);
		t_thread.start();
		return 0;
	}
	public final String p_ResponseText(){
		return m_text;
	}
}
