/*
 * Used with raw types, so both arguments are cast to File and anything else throws
 * ClassCastException; files with equal times compare as 0.
 */
package ads;

import java.io.File;
import java.util.Comparator;

// Orders files newest first by last modification time.
public class VideoFileDateComparator implements Comparator {
    @Override
    public int compare(Object obj, Object obj2) {
        File file = (File) obj;
        // Boxing lets Long.compareTo do the comparison, which avoids the overflow that subtracting
        // two times could cause.
        Long valueOf = Long.valueOf(((File) obj2).lastModified());

        // Compares the arguments in reverse. With a=100 and b=200, compare(a, b) is positive, so b
        // comes first.
        return valueOf.compareTo(Long.valueOf(file.lastModified()));
    }

    public VideoFileDateComparator(DownloadVideoFragment downloadVideoFragment) {
    }
}
