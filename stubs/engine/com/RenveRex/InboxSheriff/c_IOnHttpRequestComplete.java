// Stand-in for the engine's HTTP completion callback interface (Monkey's IOnHttpRequestComplete), written for this game.
package com.RenveRex.InboxSheriff;

interface c_IOnHttpRequestComplete{
	void p_OnHttpRequestComplete(c_HttpRequest t_req);
}
