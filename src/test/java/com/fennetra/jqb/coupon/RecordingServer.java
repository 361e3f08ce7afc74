package com.fennetra.jqb.coupon;

import com.fennetra.jqb.TestSupport;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import jqbserver.JqbServer;

/** The replacement server, noting each call's path and query so that a test can see the pages asked for. */
public class RecordingServer extends JqbServer {

	public final List<String> calls = new CopyOnWriteArrayList<String>();

	/** Starts a fresh one at the port that the API host setting names. */
	public static RecordingServer startNew() throws IOException {
		return TestSupport.startServer(new RecordingServer());
	}

	@Override
	public void handle(HttpExchange ex) throws IOException {
		calls.add(ex.getRequestURI().getPath() + "?" + ex.getRequestURI().getRawQuery());
		super.handle(ex);
	}

	/** How many calls of the path (as in "coupons") carried page=page. */
	public int pageCalls(String path, int page) {
		int n = 0;
		for (String c : calls) {
			if (c.startsWith("/V1/" + path + "?") && c.matches(".*[?&]page=" + page + "(&.*)?$")) {
				n++;
			}
		}
		return n;
	}
}
