/*
 * Static entry points that each create a fresh builder and set one starting property through the
 * inherited fluent setters.
 */
package unnamed;

public class RequestBuilder extends BaseRequestBuilder<RequestBuilder> {

  public static RequestBuilder forClass(Class<?> resourceClass){
    return new RequestBuilder().resourceClass(resourceClass);
  }

  public static RequestBuilder forTarget(RequestTarget target){
    return new RequestBuilder().target(target);
  }

  public static RequestBuilder forDecoder(Decoder decoder){

    return new RequestBuilder().decoder(decoder);
  }

}
