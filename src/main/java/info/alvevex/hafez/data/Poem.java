package info.alvevex.hafez.data;

/**
 * Title and id are set at construction. Text and meaning stay null until their setters run, so
 * poems built by list queries carry neither.
 */
public class Poem {
	
	private String title;
	/**
	 * The id is kept as a string.
	 */
	private String poemId;
	private String text;
	private String meaning;
	
	// constructor
	public Poem(String title, String id) {
		this.title = title;
		this.poemId = id;
	}

	// get poem id
	public String getId() {
		return poemId;
	}
	
	//set the poem text
	public void setText(String poem) {
		this.text = poem;
	}
	
	// get the poem title
	public String getTitle() {
		return this.title;
	}
	
	// set the poem meaning
	public void setMeaning(String mean) {
		this.meaning = mean;
	}
	
	// get the poem text
	public String getText() {
		return text;
	}
	
	// get poem meaning
	public String getMeaning() {
		return meaning;
	}
	
	// show the poem title
	@Override
	public String toString() {
		return this.title;
	}
	
}
