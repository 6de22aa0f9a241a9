package com.talletia.androidsdk.udp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.DatagramSocketImpl;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketAddress;
import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import com.talletia.androidsdk.udp.bean.UdpRequest;

/** UDP sends while the network is down: every send fails with an IO error, as on a device without network. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class UdpHelperTest {
	/** A socket whose send always fails the way a device without network fails it. */
	static class NoNetworkImpl extends DatagramSocketImpl {
		@Override protected void create() {}
		@Override protected void bind(int lport, InetAddress laddr) {}
		@Override protected void send(DatagramPacket p) throws IOException { throw new IOException("Network is unreachable"); }
		@Override protected int peek(InetAddress i) { return 0; }
		@Override protected int peekData(DatagramPacket p) { return 0; }
		@Override protected void receive(DatagramPacket p) {}
		@Override @Deprecated protected void setTTL(byte ttl) {}
		@Override @Deprecated protected byte getTTL() { return 0; }
		@Override protected void setTimeToLive(int ttl) {}
		@Override protected int getTimeToLive() { return 0; }
		@Override protected void join(InetAddress inetaddr) {}
		@Override protected void leave(InetAddress inetaddr) {}
		@Override protected void joinGroup(SocketAddress mcastaddr, NetworkInterface netIf) {}
		@Override protected void leaveGroup(SocketAddress mcastaddr, NetworkInterface netIf) {}
		@Override protected void close() {}
		@Override public void setOption(int optID, Object value) {}
		@Override public Object getOption(int optID) { return null; }
	}

	@SuppressWarnings("deprecation")
	@Test
	public void failedSendStopsWhenListenerIsDoneOrThreadInterrupted() throws Exception {
		DatagramSocket.setDatagramSocketImplFactory(NoNetworkImpl::new);
		final AtomicInteger failures = new AtomicInteger();
		final AtomicBoolean done = new AtomicBoolean(true);
		final IUdpReceivedListener listener = new IUdpReceivedListener() {
			public boolean onReceived(ByteBuffer buffer) { return true; }
			public boolean onFailed(Exception e) { failures.incrementAndGet(); return done.get(); }
		};
		Runnable send = () -> UdpHelper.sendData("hello", new UdpRequest(10000, "127.0.0.1", 9998), listener);
		// A listener that answers done is told once and the send is not tried again.
		Thread t = new Thread(send);
		t.setDaemon(true);
		t.start();
		t.join(3000);
		assertFalse(t.isAlive());
		assertEquals(1, failures.get());
		// A listener that wants more keeps the retries, until the thread's pool shuts it down.
		done.set(false);
		t = new Thread(send);
		t.setDaemon(true);
		t.start();
		Thread.sleep(1500);
		t.interrupt();
		t.join(3000);
		assertFalse(t.isAlive());
	}
}
