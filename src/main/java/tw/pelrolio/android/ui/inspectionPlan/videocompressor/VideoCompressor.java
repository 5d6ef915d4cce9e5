package tw.pelrolio.android.ui.inspectionPlan.videocompressor;

import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.os.Handler;
import android.os.Looper;

import java.nio.ByteBuffer;

/**
 * Writes a recorded video to a new mp4 file on a background thread, reporting start, progress,
 * success or failure on the main thread. The tracks are copied sample by sample into the new
 * container (MediaExtractor to MediaMuxer), without re-encoding.
 */
public class VideoCompressor {

    public interface CompressListener {
        void onStart();

        void onSuccess();

        void onFailure();

        void onProgress(float percent);
    }

    public static void compress(final String srcPath, final String destPath, final CompressListener listener) {
        final Handler main = new Handler(Looper.getMainLooper());
        listener.onStart();
        new Thread(new Runnable() {
            @Override
            public void run() {
                final boolean ok = copy(srcPath, destPath, main, listener);
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (ok) listener.onSuccess();
                        else listener.onFailure();
                    }
                });
            }
        }).start();
    }

    private static boolean copy(String srcPath, String destPath, Handler main, final CompressListener listener) {
        MediaExtractor extractor = new MediaExtractor();
        MediaMuxer muxer = null;
        try {
            extractor.setDataSource(srcPath);
            muxer = new MediaMuxer(destPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            int count = extractor.getTrackCount();
            int[] tracks = new int[count];
            long duration = 0;
            int maxSize = 1024 * 1024;
            for (int i = 0; i < count; i++) {
                MediaFormat format = extractor.getTrackFormat(i);
                extractor.selectTrack(i);
                tracks[i] = muxer.addTrack(format);
                if (format.containsKey(MediaFormat.KEY_DURATION)) duration = Math.max(duration, format.getLong(MediaFormat.KEY_DURATION));
                if (format.containsKey(MediaFormat.KEY_MAX_INPUT_SIZE)) maxSize = Math.max(maxSize, format.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE));
            }
            muxer.start();
            ByteBuffer buffer = ByteBuffer.allocate(maxSize);
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            while (true) {
                int size = extractor.readSampleData(buffer, 0);
                if (size < 0) break;
                info.set(0, size, extractor.getSampleTime(), extractor.getSampleFlags());
                muxer.writeSampleData(tracks[extractor.getSampleTrackIndex()], buffer, info);
                if (duration > 0) {
                    final float percent = Math.min(100f, info.presentationTimeUs * 100f / duration);
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onProgress(percent);
                        }
                    });
                }
                extractor.advance();
            }
            muxer.stop();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            extractor.release();
            if (muxer != null) {
                try {
                    muxer.release();
                } catch (Exception ignored) {
                }
            }
        }
    }
}
