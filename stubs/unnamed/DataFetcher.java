// Stands in for Glide's DataFetcher: what a ModelLoader's LoadData fetches with.
package unnamed;

public interface DataFetcher<Data> {
}
