// Stand-in for the engine's async event module (Monkey's asyncevent), written for this game.
package com.RenveRex.InboxSheriff;

import java.util.concurrent.ConcurrentLinkedQueue;

class bb_asyncevent{
	static ConcurrentLinkedQueue<c_HttpRequest> g_finished=new ConcurrentLinkedQueue<c_HttpRequest>();
	static public int g_UpdateAsyncEvents(){
		c_HttpRequest t_req=g_finished.poll();
		while(t_req!=null){
			t_req.m_onComplete.p_OnHttpRequestComplete(t_req);
			t_req=g_finished.poll();
		}
		return 0;
	}
}
