/**
 * Holds one lookup hit: a file offset, the headword, a short list label and a definition text, any
 * of which may be empty.
 */
public class SearchResult {
	
	public int offset;
	public String headword;
	public String label;
	
	
	public String definition;
	
	public SearchResult (int offset, String headword, String label, String definition)
	{
		this.offset = offset;
		this.definition = definition;
		this.headword = headword;
		this.label = label;
	}

}
