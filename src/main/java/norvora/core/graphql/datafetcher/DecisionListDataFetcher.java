/*
 * Resolves the decisions of a benefit from three GraphQL arguments. benefit_id and two indicator
 * flags are copied into a DOMDecisionKey, which goes to listDecisions on the DOMBenefitGQL facade,
 * and the whole DOMDecisionList is returned rather than an inner list.
 */
package norvora.core.graphql.datafetcher;

import norvora.core.domainapi.gql.facade.struct.DOMDecisionKey;
import norvora.core.domainapi.gql.facade.struct.DOMDecisionList;
import norvora.graphql.infrastructure.GraphQLUtils;

import graphql.schema.DataFetcher;
import graphql.schema.DataFetchingEnvironment;

public class DecisionListDataFetcher implements DataFetcher<DOMDecisionList> {

  @Override
  public DOMDecisionList get(DataFetchingEnvironment env) throws Exception {
    return getDetailsFromFacade(env);
  }

  private DOMDecisionList getDetailsFromFacade(DataFetchingEnvironment env) {
    DOMDecisionKey inputStruct = mapInputParamsToInputStruct(env);
    String facadeClassName = "DOMBenefitGQL";
    String facadeMethodName = "listDecisions";
    DOMDecisionList decisionList = (DOMDecisionList) GraphQLUtils
      .callServer(facadeClassName, facadeMethodName, inputStruct);
    return decisionList;
  }

  private DOMDecisionKey mapInputParamsToInputStruct(
    DataFetchingEnvironment env) {
    DOMDecisionKey domDecisionKey = new DOMDecisionKey();

    domDecisionKey.benefit_id = (Long) env.getArgument("benefit_id");
    // An argument the query leaves out is cast as null, not false. Both flags are passed on as
    // given, without being checked against each other.
    domDecisionKey.latest_decision_ind = (Boolean) env
      .getArgument("latest_decision_ind");
    domDecisionKey.prev_decision_ind = (Boolean) env
      .getArgument("prev_decision_ind");

    return domDecisionKey;
  }

}
