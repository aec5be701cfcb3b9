package kr.co.solledor.sasapi.util;

import java.util.concurrent.LinkedBlockingQueue;

/** Named blocking FIFO of request strings; pull waits until an entry is there. */
public class Queue {

	public final String name;
	public final LinkedBlockingQueue<String> entries = new LinkedBlockingQueue<String>();

	public Queue(String name) {
		this.name = name;
	}

	public void put(String entry) {
		entries.add(entry == null ? "" : entry);
	}

	public String pull() throws InterruptedException {
		return entries.take();
	}

	public int size() {
		return entries.size();
	}
}
