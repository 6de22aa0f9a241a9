/*
 * Stand-in for the operator's message-centre server (test-side, loopback only): a UDP peer that
 * takes the client's register-access (81), register-online (83), heartbeat (85) and sign-out
 * (101) packets and can push a sign-out message (103) to a signed-in client. Packet layouts as
 * the client's msgcenter structs: big-endian, short MsgCode + short MsgLen, NUL-padded text.
 */
package com.talletia.standin.server;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.SocketAddress;
import java.net.SocketException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** One UDP port serving as both message server and register server. */
final class MsgCenterPeer {

	/** Heartbeat period (s) and missed heartbeats tolerated, handed out in 84. */
	private static final short HEART_TIMER = 60;
	private static final short TIMEOUT_TIMER = 3;

	/** A registered client: its user, and the address its register/heartbeat packets come from. */
	private static final class Client {
		String userId;
		SocketAddress address;
	}

	private final StandInServer srv;
	private final DatagramSocket socket;
	private final Map<String, Long> dkeys = new ConcurrentHashMap<>();
	private final Map<String, Client> clients = new ConcurrentHashMap<>();
	private final SecureRandom random = new SecureRandom();
	private int msgId;

	MsgCenterPeer(StandInServer srv, int port) throws SocketException {
		this.srv = srv;
		socket = new DatagramSocket(new InetSocketAddress(InetAddress.getLoopbackAddress(), port));
	}

	int port() {
		return socket.getLocalPort();
	}

	void start() {
		Thread t = new Thread(this::loop, "stand-in message centre");
		t.setDaemon(true);
		t.start();
	}

	void stop() {
		socket.close();
	}

	/** Sends the sign-out push (msgcode 9000) to every client the user has registered. */
	boolean pushSignOut(String userId) {
		boolean sent = false;
		for (Client c : clients.values()) {
			if (c.userId.equals(userId)) {
				push(c, "{\"msgbody\":{\"msgcode\":\"9000\",\"msgcontent\":\"signed in elsewhere\"}}");
				sent = true;
			}
		}
		return sent;
	}

	private void loop() {
		byte[] buf = new byte[65535];
		while (!socket.isClosed()) {
			try {
				DatagramPacket in = new DatagramPacket(buf, buf.length);
				socket.receive(in);
				ByteBuffer b = ByteBuffer.wrap(Arrays.copyOf(in.getData(), in.getLength()));
				if (b.remaining() >= 4) {
					handle(b.getShort(), b, in.getSocketAddress());
				}
			} catch (IOException | RuntimeException e) {
				if (!socket.isClosed()) {
					e.printStackTrace();
				}
			}
		}
	}

	private void handle(short code, ByteBuffer b, SocketAddress from) throws IOException {
		b.getShort();
		String tx = text(b, 40);
		switch (code) {
		case 81: {
			String device = text(b, 50);
			String user = text(b, 40);
			long dkey = random.nextLong() & Long.MAX_VALUE;
			dkeys.put(device, dkey);
			boolean known = srv.users.containsKey(user);
			ByteBuffer out = packet(82, 226, tx, known ? "0" : "1", known ? "" : "unknown user");
			put(out, "127.0.0.1", 40);
			out.putShort((short) port());
			out.putLong(dkey);
			send(out, from);
			break;
		}
		case 83: {
			String device = text(b, 50);
			String user = text(b, 40);
			String token = text(b, 128);
			long dkey = b.getLong();
			boolean ok = Long.valueOf(dkey).equals(dkeys.get(device)) && signedIn(user, token);
			if (ok) {
				for (Map.Entry<String, Client> e : clients.entrySet()) {
					if (e.getValue().userId.equals(user) && !e.getKey().equals(device)) {
						push(e.getValue(), "{\"msgbody\":{\"msgcode\":\"9000\",\"msgcontent\":\"signed in elsewhere\"}}");
						clients.remove(e.getKey());
					}
				}
				Client c = new Client();
				c.userId = user;
				c.address = from;
				clients.put(device, c);
			}
			ByteBuffer out = packet(84, 180, tx, ok ? "0" : "1", ok ? "" : "not signed in");
			out.putShort(HEART_TIMER);
			out.putShort(TIMEOUT_TIMER);
			send(out, from);
			break;
		}
		case 85: {
			Client c = clients.get(text(b, 50));
			if (c != null) {
				c.address = from;
			}
			send(packet(86, 176, tx, c != null ? "0" : "1", c != null ? "" : "not registered"), from);
			break;
		}
		case 101:
			clients.remove(text(b, 50));
			send(packet(102, 176, tx, "0", ""), from);
			break;
		default:
			// 104 (push acknowledged) and anything else need no answer
			break;
		}
	}

	private boolean signedIn(String user, String token) {
		for (StandInServer.Session s : srv.sessions.values()) {
			if (s.signedIn && user.equals(s.userId) && token.equals(s.userToken)) {
				return true;
			}
		}
		return false;
	}

	/** A 103 push in one slice. */
	private void push(Client c, String content) {
		byte[] body = content.getBytes(StandardCharsets.UTF_8);
		ByteBuffer out = ByteBuffer.allocate(54 + body.length);
		out.putShort((short) 103).putShort((short) (54 + body.length));
		put(out, "PUSH" + System.nanoTime(), 40);
		out.putInt(++msgId).putShort((short) 1).putShort((short) 0).putShort((short) body.length).put(body);
		try {
			send(out, c.address);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/** Header, TransactionID, Result(4) and Description(128) of an answer. */
	private static ByteBuffer packet(int code, int length, String tx, String result, String description) {
		ByteBuffer out = ByteBuffer.allocate(length);
		out.putShort((short) code).putShort((short) length);
		put(out, tx, 40);
		put(out, result, 4);
		put(out, description, 128);
		return out;
	}

	private void send(ByteBuffer out, SocketAddress to) throws IOException {
		socket.send(new DatagramPacket(out.array(), out.array().length, to));
	}

	private static String text(ByteBuffer b, int width) {
		byte[] raw = new byte[Math.min(width, b.remaining())];
		b.get(raw);
		int end = 0;
		while (end < raw.length && raw[end] != 0) {
			end++;
		}
		return new String(raw, 0, end, StandardCharsets.UTF_8);
	}

	private static void put(ByteBuffer b, String text, int width) {
		byte[] raw = Arrays.copyOf(text.getBytes(StandardCharsets.UTF_8), width);
		b.put(raw);
	}
}
