/*
 * Holds a benefit_id and two Boolean flags, each possibly null.
 */
package norvora.core.domainapi.gql.facade.struct;

public class DOMDecisionKey {
  public long benefit_id;
  public Boolean latest_decision_ind;
  public Boolean prev_decision_ind;
}
