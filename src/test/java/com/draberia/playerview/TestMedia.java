package com.draberia.playerview;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpServer;

/**
 * Test media for the player: silent PCM WAV needs no decoder under Robolectric.
 */
public final class TestMedia {

    private static final int SAMPLE_RATE = 8000;

    private TestMedia() {
    }

    /**
     * The bytes of a mono 16-bit 8 kHz WAV file of the given length, all silence.
     */
    public static byte[] wav(int seconds) throws IOException {
        // Two bytes per mono 16-bit sample: wav(30) gives 8000 × 2 × 30 = 480,000 bytes of data.
        int dataSize = SAMPLE_RATE * 2 * seconds;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        out.writeBytes("RIFF");
        // WAV fields are little-endian and DataOutputStream writes big-endian, hence reverseBytes.
        // The RIFF size counts what follows it: 36 header bytes plus the data.
        out.writeInt(Integer.reverseBytes(36 + dataSize));
        out.writeBytes("WAVEfmt ");
        // A 16-byte fmt chunk: format 1 (PCM), then 1 channel.
        out.writeInt(Integer.reverseBytes(16));
        out.writeShort(Short.reverseBytes((short) 1));
        out.writeShort(Short.reverseBytes((short) 1));
        out.writeInt(Integer.reverseBytes(SAMPLE_RATE));
        // Byte rate 8000 × 2 = 16,000 per second, then block align 2 and 16 bits per sample.
        out.writeInt(Integer.reverseBytes(SAMPLE_RATE * 2));
        out.writeShort(Short.reverseBytes((short) 2));
        out.writeShort(Short.reverseBytes((short) 16));
        out.writeBytes("data");
        out.writeInt(Integer.reverseBytes(dataSize));
        // Zero bytes are silence in signed 16-bit PCM.
        out.write(new byte[dataSize]);
        return bytes.toByteArray();
    }

    /**
     * Starts a server on a free loopback port that answers every path with the media as WAV,
     * handing each request's headers to onRequest first.
     */
    public static HttpServer serve(byte[] media, Consumer<Headers> onRequest) throws IOException {
        // Port 0 lets the system pick a free port; callers read it from getAddress().
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // Runs before the response is sent, so the headers of every request reach the test.
            onRequest.accept(exchange.getRequestHeaders());
            exchange.getResponseHeaders().add("Content-Type", "audio/wav");
            // Every request, whatever its path or range, gets the whole file with status 200 and
            // its full length.
            exchange.sendResponseHeaders(200, media.length);
            try (OutputStream body = exchange.getResponseBody()) {
                body.write(media);
            }
        });
        server.start();
        return server;
    }

    /**
     * Moves the main looper's clock on in short steps, giving the player's threads real time too,
     * until the condition holds or 30 s of clock have passed.
     */
    public static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        // 300 steps × 100 ms = 30 s of looper clock; the 5 ms sleep gives background threads real
        // time. A timeout returns quietly, so callers assert afterwards.
        for (int step = 0; step < 300 && !condition.getAsBoolean(); step++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(5);
        }
    }
}
