/*
 * Holds a benefit's numeric id and its name as public fields.
 */
package norvora.core.domainapi.gql.facade.struct;

public class DOMBenefit {
  public long id;
  public String name;
}
