/*
 * Holds one benefit_id, a field named unlike DOMBenefit's id.
 */
package norvora.core.domainapi.gql.facade.struct;

public class DOMBenefitID {
  public long benefit_id;
}
