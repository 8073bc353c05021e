/*
 * Holds an image id, name, place, rating and source string, set once by the constructor.
 */
package myUtils;

public class StatesInfo {
	public String name, place, source;
	public float rating;
	public int imageId;

	public StatesInfo(int id, String n, String p, float r, String s) {
		imageId = id;
		name = n;
		place = p;
		rating = r;
		source = s;
	}

}
