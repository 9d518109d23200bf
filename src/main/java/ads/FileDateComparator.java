/*
 * Sorts File objects by last-modified time, with the newest file first.
 */
package ads;

import java.io.File;
import java.util.Comparator;

public class FileDateComparator implements Comparator {

    // -- Constructor
    public FileDateComparator(DownloadImageFragment fragment) {
    }

    @Override
    public int compare(Object fileObj1, Object fileObj2) {

        // -- Cast the type
        File file1 = (File)fileObj1;
        // Both arguments must be File objects, or the cast throws ClassCastException; two files
        // with equal times compare as 0.
        File file2 = (File)fileObj2;

        // -- Newest file first
        return Long.valueOf(file2.lastModified()).compareTo(file1.lastModified());
    }
}
