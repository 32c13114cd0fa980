/*
 * Holds a decision's date as a String and its double amount.
 */
package norvora.core.domainapi.gql.facade.struct;

public class DOMDecision {
  public String decision_date;
  public double amount;
}
