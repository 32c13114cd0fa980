/*
 * Holds a due_date as text and a double amount.
 */
package norvora.core.domainapi.gql.facade.struct;

public class DOMExpectedNextPayment {
  public String due_date;
  public double amount;
}
