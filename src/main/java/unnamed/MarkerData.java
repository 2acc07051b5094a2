/*
 * Plain holder of a label, a size and a tag list.
 */
package unnamed;

import java.util.List;

public class MarkerData {
    public String label;
    public int size;
    public List<String> tags;
}
