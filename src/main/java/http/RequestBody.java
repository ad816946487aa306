/*
 * Holds a request payload, either as text or as bytes, together with its media type and a BodyType
 * tag. ofString builds the text form. Each constructor sets only its own payload field and leaves
 * the other one null.
 */
package http;

public class RequestBody {
    public String content;
    public MediaType mediaType;
    public BodyType type;
    public byte[] bytes;


    /**
     * Leaves every field null, including the type.
     */
    public RequestBody(){}

    public static RequestBody ofString(MediaType type, String content) {
        return new RequestBody(type, content, BodyType.STRING_TYPE);
    }

    public RequestBody(MediaType mediaType, String content, BodyType type) {
        super();
        this.mediaType = mediaType;
        this.content = content;
        this.type = type;
    }

    public RequestBody(MediaType mediaType, byte[] bytes, BodyType type) {
        super();
        this.mediaType = mediaType;
        this.bytes = bytes;
        this.type = type;
    }

    public enum BodyType {
        STRING_TYPE,
        BYTE_ARRAY_TYPE,
    }
}
