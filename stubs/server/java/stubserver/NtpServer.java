/*
 * Answers every datagram on loopback port 123 with the local clock, without checking the request's
 * mode or version.
 */
package stubserver;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.SocketException;
import java.nio.ByteBuffer;

/**
 * Stand-in for the public NTP servers the app asks (time.google.com, time.apple.com in hosts): answers each SNTP
 * request on UDP port 123 with this machine's clock, as a stratum-1 server.
 */
final class NtpServer implements Runnable {

    private static final long SECONDS_1900_TO_1970 = 2_208_988_800L;

    private final DatagramSocket socket;

    private NtpServer(DatagramSocket socket) {
        this.socket = socket;
    }

    /** Listens on the loopback port 123, or returns null when that port cannot be had. */
    static NtpServer start() {
        try {
            NtpServer ntp = new NtpServer(new DatagramSocket(new InetSocketAddress(InetAddress.getLoopbackAddress(), 123)));
            Thread thread = new Thread(ntp, "stand-in NTP");
            thread.setDaemon(true);
            thread.start();
            return ntp;
        } catch (SocketException e) {
            System.out.println("stand-in server: no NTP on port 123: " + e.getMessage());
            return null;
        }
    }

    @Override
    public void run() {
        byte[] request = new byte[48];
        while (!socket.isClosed()) {
            try {
                DatagramPacket in = new DatagramPacket(request, request.length);
                socket.receive(in);
                long received = System.currentTimeMillis();
                ByteBuffer answer = ByteBuffer.allocate(48);
                // A public NTP server copies the client's version number into its reply, but this
                // one always answers version 3, with zero root delay and root dispersion.
                answer.put((byte) 0x1C).put((byte) 1).put((byte) 4).put((byte) -20); // no leap, v3, server; stratum 1
                answer.putInt(0).putInt(0).put("LOCL".getBytes());
                timestamp(answer, received);
                answer.put(request, 40, 8);
                timestamp(answer, received);
                timestamp(answer, System.currentTimeMillis());
                socket.send(new DatagramPacket(answer.array(), 48, in.getSocketAddress()));
            } catch (IOException e) {
                if (!socket.isClosed()) e.printStackTrace();
            }
        }
    }

    private static void timestamp(ByteBuffer to, long millis) {
        to.putInt((int) (millis / 1000 + SECONDS_1900_TO_1970)).putInt((int) ((millis % 1000) * 0x1_0000_0000L / 1000));
    }

    void stop() {
        socket.close();
    }
}
