/*
 * Holds one creation_date kept as text, null unless set.
 */
package norvora.core.domainapi.gql.facade.struct;

public class DOMDeterminationCreationDate {
  public String creation_date;
}
