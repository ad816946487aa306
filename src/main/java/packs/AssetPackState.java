package packs;

/** The state an asset-pack component is built on; handed in by its factory. */
public interface AssetPackState {
}
