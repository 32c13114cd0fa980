/*
 * Lists the next payments across an integrated case. The case_id argument goes into a DOMCaseID,
 * listNextPayments on the DOMPaymentGQL facade is called with it, and the
 * DOMIntegratedCaseNextPayments wrapper is returned whole, not unwrapped to a list.
 */
package norvora.core.graphql.datafetcher;

import norvora.core.domainapi.facade.struct.DOMCaseID;
import norvora.core.domainapi.gql.facade.struct.DOMIntegratedCaseNextPayments;
import norvora.graphql.infrastructure.GraphQLUtils;

import graphql.schema.DataFetcher;
import graphql.schema.DataFetchingEnvironment;

public class IntegratedCaseNextPaymentDataFetcher implements DataFetcher<DOMIntegratedCaseNextPayments> {
  @Override
  public DOMIntegratedCaseNextPayments get(DataFetchingEnvironment env) throws Exception {
    return getAllNextPaymentsFromFacade(env);
  }

  private DOMIntegratedCaseNextPayments getAllNextPaymentsFromFacade(DataFetchingEnvironment env) {
    DOMCaseID inputStruct = mapInputParamsToInputStruct(env);
    String facadeClassName = "DOMPaymentGQL";
    String facadeMethodName = "listNextPayments";
    DOMIntegratedCaseNextPayments domIntegratedCaseNextPayments = (DOMIntegratedCaseNextPayments) GraphQLUtils
          .callServer(facadeClassName, facadeMethodName, inputStruct);
    return domIntegratedCaseNextPayments;
  }

  private DOMCaseID mapInputParamsToInputStruct(DataFetchingEnvironment env) {
    DOMCaseID domCaseID = new DOMCaseID();

    // The key comes from the query argument, not from a parent object, so this fetcher does not
    // depend on a source; a missing argument sends a null case_id.
    domCaseID.case_id = (Long) env.getArgument("case_id");

    return domCaseID;

  }

}
