/*
 * Holds a due_date and amount tagged with their benefit_id.
 */
package norvora.core.domainapi.gql.facade.struct;

public class DOMNextPayment {
  public long benefit_id;
  public String due_date;
  public double amount;
}
