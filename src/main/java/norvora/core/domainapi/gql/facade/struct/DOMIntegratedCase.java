/*
 * Holds an integrated case's long id and its name.
 */
package norvora.core.domainapi.gql.facade.struct;

public class DOMIntegratedCase {
  public long id;
  public String name;
}
